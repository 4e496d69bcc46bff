package app.user;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import sdk.core.base.task.Continuation;
import sdk.core.base.task.Task;
import sdk.core.base.log.Logger;
import sdk.core.config.app.AppKeyProvider;
import sdk.core.im.model.UserEntity;
import sdk.core.im.util.FeatureFlags;
import sdk.core.im.util.SelectionBuilder;
import sdk.core.im.util.UserChangeNotifier;
import sdk.core.im.manager.ConversationManager;
import sdk.core.im.manager.ImManager;
import sdk.core.db.batch.TaskCompletionSource;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.exceptions.JMessageException;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * User info data center for JMessage's database.
 */
public final class UserInfoStore {

    static final String[] STRINGS = decode(new String[]{
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", ""}, 84, 1, 91, 38, 102);

    private static final String[] BATCH_LOG_STRINGS = decode(new String[]{"", "", ""}, 63, 94, 45, 23, 75);

    /**
     * Reverses the XOR encoding of a string table, cycling through the five key values.
     */
    private static String[] decode(String[] encoded, int k0, int k1, int k2, int k3, int k4) {
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            int j = 0;
            do {
                int mod = j % 5;
                int key = mod == 0 ? k0 : mod == 1 ? k1 : mod == 2 ? k2 : mod == 3 ? k3 : k4;
                chars[j] = (char) (chars[j] ^ key);
                j++;
            } while (j < chars.length);
            decoded[n] = new String(chars).intern();
        }
        return decoded;
    }

    /**
     * Get userID by username.
     */
    public static long getUserIdByName(SQLiteDatabase db, String username) {
        if (!FeatureFlags.isEnabled(STRINGS[32]))
            return 0;
        long userId = 0;
        Cursor cursor = db.query(STRINGS[21],
                new String[]{STRINGS[3]},
                SelectionBuilder.buildSelection(new String[]{STRINGS[5]}),
                new String[]{username}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            try {
                if (cursor.moveToNext()) {
                    userId = cursor.getLong(cursor.getColumnIndex(STRINGS[3]));
                }
            } finally {
                cursor.close();
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
        }
        return userId;
    }

    public static long getUserIdByNameAndAppKey(String username, String appKey) {
        if (!FeatureFlags.isEnabled(STRINGS[24]))
            return 0;
        return readUserId(
                DatabaseHelper.query(STRINGS[21],
                        new String[]{STRINGS[3]},
                        SelectionBuilder.buildSelection(new String[]{
                                STRINGS[5],
                                STRINGS[15]}),
                        new String[]{
                                username,
                                appKey},
                        null, null));
    }

    static ContentValues buildValues(UserEntity user, boolean bBlacklist,
                                     boolean bNodisturb, boolean bFriend) {
        ContentValues values = new ContentValues();
        values.put(STRINGS[3], user.getUserID());
        values.put(STRINGS[5], user.getUserName());
        values.put(STRINGS[14], user.getNickname());
        values.put(STRINGS[7], user.getSignature());
        values.put(STRINGS[8], user.getGenderText());
        values.put(STRINGS[17], user.getBirthday());
        values.put(STRINGS[1], user.getRegion());
        values.put(STRINGS[19], user.getAvatar());
        values.put(STRINGS[15], user.getAppKey());
        values.put(STRINGS[2], user.getStar());
        values.put(STRINGS[13], user.getAddress());
        values.put(STRINGS[20], user.getmTime());
        values.put(STRINGS[10], user.getExtra());
        if (bBlacklist) {
            values.put(STRINGS[11], user.getBlacklist());
        }
        if (bNodisturb) {
            values.put(STRINGS[4], user.getNoDisturb());
        }
        if (bFriend) {
            values.put(STRINGS[12], user.isFriend() ? 1 : 0);
            values.put(STRINGS[16], user.getNotename());
            values.put(STRINGS[0], user.getNoteText());
        }
        return values;
    }

    /**
     * Update user with user info.
     */
    public static Task<Boolean> updateUser(final ContentValues values, final long userId) {
        if (!FeatureFlags.isEnabled(STRINGS[22]))
            return Task.forResult(false);
        return DatabaseHelper.updateAsync(
                STRINGS[21],
                values,
                SelectionBuilder.buildSelection(new String[]{STRINGS[3]}),
                new String[]{String.valueOf(userId)})
                .continueWith(new Continuation<Boolean, Boolean>() {
                    @Override
                    public Boolean run(Task<Boolean> task) throws Exception {
                        final boolean result = task.getResult();
                        if (result) {
                            applyUserChanges(ImManager.getInstance().getUser(userId), values);
                        }
                        return result;
                    }
                });
    }

    /**
     * Inserts the user, or updates it when it already exists.
     */
    public static Task<Boolean> saveUser(final UserEntity user) {
        if (user == null) {
            Logger.w(STRINGS[6], STRINGS[27]);
            return Task.forResult(false);
        }
        // derive the gender from its stored text
        applyGender(user);
        final String username = user.getUserName();
        final String appKey = user.getAppKey();
        return checkExist(username, appKey)
                .continueWithTask(new Continuation<Boolean, Task<Boolean>>() {
                    @Override
                    public Task<Boolean> run(Task<Boolean> task) throws Exception {
                        if (task.getResult()) {
                            return updateUserAsync(user, true, false, false, false);
                        }
                        return insertUserAsync(user);
                    }
                });
    }

    /**
     * Updates the given users with the same values.
     */
    public static Task<Boolean> updateUsers(final Collection<Long> userIds,
                                            final ContentValues values) {
        if (!FeatureFlags.isEnabled(STRINGS[22])
                || userIds == null || userIds.isEmpty()) {
            return Task.forResult(false);
        }
        final String selection = SelectionBuilder.buildInSelection(
                STRINGS[3],
                userIds);
        return DatabaseHelper.updateAsync(
                STRINGS[21],
                values,
                selection, null).continueWith(new Continuation<Boolean, Boolean>() {
            @Override
            public Boolean run(Task<Boolean> task) throws Exception {
                final boolean result = task.getResult();
                if (result) {
                    for (Long userId : userIds) {
                        applyUserChanges(ImManager.getInstance().getUser(userId), values);
                    }
                }
                return task.getResult();
            }
        });
    }

    public static Task<Void> saveUsers(final List<UserEntity> userlist,
                                       final boolean bConversationBeUpdated,
                                       final boolean bBlacklist, final boolean bNodisturb,
                                       final boolean bFriend) {
        return DatabaseHelper.runBatch(new DatabaseHelper.BatchWork<Void>() {

            @Override
            public Void run(TaskCompletionSource taskCompletionSource) throws JMessageException {
                Logger.d(BATCH_LOG_STRINGS[1], BATCH_LOG_STRINGS[0]);

                for (UserEntity user : userlist) {
                    upsertUser(user, bConversationBeUpdated, bBlacklist, bNodisturb, bFriend);
                }

                Logger.d(BATCH_LOG_STRINGS[1], BATCH_LOG_STRINGS[2]);
                return null;
            }

        });
    }

    private static UserEntity readFirstUser(Cursor cursor) {
        UserEntity user = null;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    user = readUser(cursor);
                }
            } finally {
                cursor.close();
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
        }
        return user;
    }

    public static UserEntity findUser(long userId) {
        String selection = SelectionBuilder.buildSelection(new String[]{STRINGS[3]});
        String[] selectionArgs = {String.valueOf(userId)};
        if (!FeatureFlags.isEnabled(STRINGS[26]))
            return null;
        Cursor cursor = DatabaseHelper.query(
                STRINGS[21],
                null, selection, selectionArgs,
                null, null);
        return readFirstUser(cursor);
    }

    public static List<UserInfo> getAllUsers() {
        if (!FeatureFlags.isEnabled(STRINGS[28]))
            return null;
        Cursor cursor = DatabaseHelper.query(
                STRINGS[21],
                null, STRINGS[29],
                null, null, null);
        return readUserList(cursor);
    }

    private static void fillUserMap(Cursor cursor, Map<Long, UserEntity> userMap) {
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    UserEntity user = readUser(cursor);
                    userMap.put(user.getUserID(), user);
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }

        userMap.values();
    }

    public static void fetchUsersById(final Map<Long, UserEntity> userMap) {
        if (!FeatureFlags.isEnabled(STRINGS[36]))
            return;
        final Set<Long> userIds = userMap.keySet();
        String selection = SelectionBuilder.buildInSelection(
                STRINGS[3], userIds);
        if (TextUtils.isEmpty(selection)) {
            Logger.d(STRINGS[6],
                    STRINGS[37]);
            selection = null;
        } else {
            selection = STRINGS[35] + selection;
        }

        if (selection == null) {
            Logger.e(STRINGS[6],
                    STRINGS[34]);
            return;
        }
        Cursor cursor = DatabaseHelper.rawQuery(selection, null);
        fillUserMap(cursor, userMap);
    }

    static boolean hasRecordOf(Cursor cursor) {
        return hasRecord(cursor);
    }

    /**
     * 1. Query whether the user exists.
     * 2. Update the user if it exists, otherwise insert it.
     */
    public static boolean upsertUser(UserEntity user, final boolean bConversationBeUpdated,
                                     final boolean bBlacklist, final boolean bNodisturb,
                                     final boolean bFriend) {
        if (user == null) {
            Logger.w(STRINGS[6],
                    STRINGS[31]);
            return false;
        }
        // derive the gender from its stored text
        applyGender(user);
        final String username = user.getUserName();
        final String appKey = user.getAppKey();
        boolean result;
        if (FeatureFlags.isEnabled(STRINGS[26]))
        {
            StringBuilder sql = new StringBuilder(STRINGS[25]);
            sql.append(SelectionBuilder.buildSelection(new String[]{
                    STRINGS[5],
                    STRINGS[15]}));
            Cursor cursor = DatabaseHelper.rawQuery(sql.toString(), new String[]
                    {username, appKey});
            result = hasRecordOf(cursor);
        } else {
            result = false;
        }

        if (result) {
            if (!FeatureFlags.isEnabled(STRINGS[22]))
                return false;

            final ContentValues values = buildValues(user, bBlacklist, bNodisturb, bFriend);
            result = DatabaseHelper.update(
                    STRINGS[21],
                    values,
                    SelectionBuilder.buildSelection(new String[]{
                            STRINGS[5],
                            STRINGS[15]}),
                    new String[]{user.getUserName(), user.getAppKey()});
            if (result && bConversationBeUpdated) {
                applyUserChanges(user, values);
            }
        } else {
            final ContentValues values = buildValues(user, true, true, true);
            final long id = DatabaseHelper.insert(
                    STRINGS[21],
                    values,
                    SQLiteDatabase.CONFLICT_IGNORE);
            if (id > 0) {
                applyUserChanges(user, values);
            }
            result = id > 0;
        }
        return result;
    }

    static Task<Boolean> insertUserAsync(UserEntity user) {
        ContentValues values = buildValues(user, true, true, true);
        return DatabaseHelper.insertAsync(STRINGS[21], values)
                .continueWithTask(new InsertUserCallback(user, values));
    }

    static Task<Boolean> updateUserAsync(UserEntity user, boolean bConversationBeUpdated,
                                         boolean bBlacklist, boolean bNodisturb,
                                         boolean bFriend) {
        if (FeatureFlags.isEnabled(STRINGS[22]) && user != null) {
            ContentValues values = buildValues(user, bBlacklist, bNodisturb, bFriend);
            return DatabaseHelper.updateAsync(
                    STRINGS[21],
                    values,
                    SelectionBuilder.buildSelection(new String[]{
                            STRINGS[5],
                            STRINGS[15]}),
                    new String[]{user.getUserName(), user.getAppKey()})
                    .continueWith(new UpdateUserCallback(bConversationBeUpdated, user, values));
        }
        return Task.forResult(false);
    }

    private static UserEntity readUser(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        UserEntity userEntity = new UserEntity();
        userEntity.setUserID(cursor.getLong(cursor.getColumnIndex(
                STRINGS[3])));
        userEntity.setUserName(
                cursor.getString(cursor.getColumnIndex(STRINGS[5])));
        userEntity.setNickname(
                cursor.getString(cursor.getColumnIndex(STRINGS[14])));
        userEntity.setNotename(
                cursor.getString(cursor.getColumnIndex(STRINGS[16])));
        userEntity.setNoteText(
                cursor.getString(cursor.getColumnIndex(STRINGS[0])));
        userEntity.setSignature(
                cursor.getString(cursor.getColumnIndex(STRINGS[7])));
        userEntity.setBirthday(
                cursor.getString(cursor.getColumnIndex(STRINGS[17])));
        userEntity.setRegion(
                cursor.getString(cursor.getColumnIndex(STRINGS[1])));
        userEntity.setAddress(
                cursor.getString(
                        cursor.getColumnIndex(STRINGS[13])));
        userEntity.setStar(
                cursor.getInt(cursor.getColumnIndex(STRINGS[2])));
        userEntity.setBlacklist(
                cursor.getInt(cursor.getColumnIndex(
                        STRINGS[11])));
        userEntity.setNoDisturb(
                cursor.getInt(cursor.getColumnIndex(STRINGS[4])));
        String gender =
                cursor.getString(cursor.getColumnIndex(STRINGS[8]));
        userEntity.setFriend(
                cursor.getInt(cursor.getColumnIndex(
                        STRINGS[12])) == 1);
        userEntity.setExtra(
                cursor.getString(cursor.getColumnIndex(STRINGS[10])));
        userEntity.setGenderText(gender);
        applyGender(userEntity);
        userEntity.setAvatar(
                cursor.getString(cursor.getColumnIndex(STRINGS[19])));
        userEntity.setMTime(
                cursor.getInt(cursor.getColumnIndex(STRINGS[20])));
        String appKey = cursor.getString(
                cursor.getColumnIndex(STRINGS[15]));
        if (TextUtils.isEmpty(appKey)) {
            // rows stored without an app key get the current one, also written back
            userEntity.setAppKey(AppKeyProvider.getAppKey());
            final String username = userEntity.getUserName();
            if (FeatureFlags.isEnabled(STRINGS[9]))
            {
                if (username != null) {
                    ContentValues values = new ContentValues();
                    values.put(STRINGS[15],
                            AppKeyProvider.getAppKey());
                    DatabaseHelper.updateAsync(
                            STRINGS[21],
                            values,
                            SelectionBuilder.buildSelection(new String[]{
                                    STRINGS[5]}),
                            new String[]{username});
                    return userEntity;
                }
                Logger.i(STRINGS[6],
                        STRINGS[18]);
            }
            Task.forResult(false);
        } else {
            userEntity.setAppKey(appKey);
        }
        return userEntity;
    }

    public static String[] getUserNameAndKey(long userId) {
        if (!FeatureFlags.isEnabled(STRINGS[23]))
            return null;
        Cursor cursor = DatabaseHelper.query(
                STRINGS[21],
                new String[]{
                        STRINGS[5],
                        STRINGS[15]},
                SelectionBuilder.buildSelection(new String[]{
                        STRINGS[3]}),
                new String[]{String.valueOf(userId)}, null, null);
        return readUserKeys(cursor);
    }

    public static int getBlacklist(long userId) {
        return queryIntWhere(STRINGS[3],
                new String[]{String.valueOf(userId)},
                STRINGS[11]);
    }

    public static String getNoteName(long userId) {
        return queryStringWhere(STRINGS[3],
                new String[]{String.valueOf(userId)},
                STRINGS[16]);
    }

    public static String getNoteText(long userId) {
        return queryStringWhere(STRINGS[3],
                new String[]{String.valueOf(userId)},
                STRINGS[0]);
    }

    public static int getNoDisturb(long userId) {
        return queryIntWhere(STRINGS[3],
                new String[]{String.valueOf(userId)},
                STRINGS[4]);
    }

    public static int getFriendFlag(long userId) {
        return queryIntWhere(STRINGS[3],
                new String[]{String.valueOf(userId)},
                STRINGS[12]);
    }

    private static String queryStringWhere(String where, String[] args, String column) {
        Cursor cursor = DatabaseHelper.query(
                STRINGS[21],
                new String[]{column},
                where + STRINGS[30],
                args,
                null, null);
        return queryString(cursor, column);
    }

    private static String queryString(Cursor cursor, String column) {
        String value = "";
        if (cursor != null && cursor.getCount() > 0) {
            try {
                if (cursor.moveToNext()) {
                    value = cursor.getString(
                            cursor.getColumnIndex(column));
                }
            } finally {
                cursor.close();
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }

    private static long readUserId(Cursor cursor) {
        long userId = 0;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                if (cursor.moveToNext()) {
                    userId = cursor.getLong(cursor.getColumnIndex(
                            STRINGS[3]));
                }
            } finally {
                cursor.close();
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
        }
        return userId;
    }

    private static String[] readUserKeys(Cursor cursor) {
        String[] userKeys = new String[2];
        if (cursor != null && cursor.getCount() > 0) {
            try {
                if (cursor.moveToNext()) {
                    userKeys[0] = cursor.getString(
                            cursor.getColumnIndex(STRINGS[5]));
                    userKeys[1] = cursor.getString(
                            cursor.getColumnIndex(STRINGS[15]));
                }
            } finally {
                cursor.close();
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
        }
        return userKeys;
    }

    private static int queryInt(Cursor cursor, String column) {
        int value = 0;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                if (cursor.moveToNext()) {
                    value = cursor.getInt(
                            cursor.getColumnIndex(column));
                }
            } finally {
                cursor.close();
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }

    private static int queryIntWhere(String where, String[] args, String column) {
        Cursor cursor = DatabaseHelper.query(
                STRINGS[21],
                new String[]{column},
                where + STRINGS[30],
                args,
                null, null);
        return queryInt(cursor, column);
    }

    private static List<UserInfo> readUserList(Cursor cursor) {
        List<UserInfo> userEntityList = new ArrayList<UserInfo>();
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    userEntityList.add(readUser(cursor));
                }
            } finally {
                cursor.close();
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
        }
        return userEntityList;
    }

    private static boolean hasRecord(Cursor cursor) {
        int num = 0;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    num = cursor.getInt(cursor.getColumnIndex(STRINGS[33]));
                }
            } finally {
                cursor.close();
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (num > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Check user existed by username and appkey.
     */
    private static Task<Boolean> checkExist(String username, String appKey) {
        boolean result;
        if (FeatureFlags.isEnabled(STRINGS[26]))
        {
            StringBuilder sql = new StringBuilder(STRINGS[25]);
            sql.append(SelectionBuilder.buildSelection(new String[]{
                    STRINGS[5],
                    STRINGS[15]}));
            return DatabaseHelper.queryAsync(sql.toString(), new String[]
                    {username, appKey}).continueWith(
                    new QueryCallback());
        } else {
            result = false;
        }
        return Task.forResult(result);
    }

    private static void applyGender(UserEntity user) {
        final String gender = user.getGenderText();
        if (gender.equals("")) {
            user.setGender(UserInfo.Gender.unknown);
        } else if (gender.equals("")) {
            user.setGender(UserInfo.Gender.male);
        } else if (gender.equals("")) {
            user.setGender(UserInfo.Gender.female);
        }
    }

    /**
     * Set notename & avatarFile for conversation of this user.
     */
    private static void applyUserChanges(final UserEntity user, final ContentValues values) {
        if (user == null) {
            return;
        }
        final String targetId = user.getUserName();
        final String appKey = user.getAppKey();
        long userId = user.getUserID();
        String nickName = values.getAsString(STRINGS[14]);
        String noteName = values.getAsString(STRINGS[16]);
        boolean bNeedupdate = false;
        if (TextUtils.isEmpty(noteName)) {
            // without a note name the conversation falls back to the nickname
            if (!TextUtils.isEmpty(nickName)) {
                final String existNotename = queryStringWhere(
                        STRINGS[3],
                        new String[]{String.valueOf(userId)},
                        STRINGS[16]);
                if (TextUtils.isEmpty(existNotename)) {
                    bNeedupdate = true;
                    Logger.d(STRINGS[6],
                            STRINGS[42]);
                    noteName = nickName;
                } else {
                    noteName = null;
                }
            } else {
                if (noteName != null) {
                    noteName = queryStringWhere(STRINGS[3],
                            new String[]{String.valueOf(userId)},
                            STRINGS[14]);
                    if (!TextUtils.isEmpty(noteName)) {
                        bNeedupdate = true;
                        Logger.d(STRINGS[6], STRINGS[39]);
                    } else {
                        noteName = null;
                    }
                }
            }
        } else {
            bNeedupdate = true;
            Logger.d(STRINGS[6], STRINGS[38]);
        }

        if (bNeedupdate) {
            Logger.d(STRINGS[6], STRINGS[41] + noteName);
            ConversationManager.getInstance().updateNoteName(
                    ConversationType.single, targetId, appKey, noteName);
        }

        if (user.getAvatarFile() != null) {
            Logger.d(STRINGS[6], STRINGS[40] + user.getAvatarFile());
            ConversationManager.getInstance().updateAvatarPath(ConversationType.single, targetId, appKey,
                    user.getAvatarFile().getAbsolutePath());
        }

        ConversationManager.getInstance().updateUserInfo(targetId, appKey, values);
        if (values.containsKey(STRINGS[4]))
        {
            ConversationRefresher.refresh();
        }

        UserChangeNotifier.notifyUserChanged(targetId, appKey, userId);
    }

}
