/*
 * Holds a settings record made of 71 optional nested values plus one raw value at field 1000. Each
 * of the 72 fields has a presence bit, and the bits are spread over three int words. The nested
 * Builder collects values through its set methods, through mergeFrom from another record, or
 * through mergeFromStream reading tagged input; build or buildPartial then copies every field
 * reference and the three words into a new Settings2. On the built record, the has methods test
 * the bits, a() sums and caches the encoded size of the present fields, and a(output) writes those
 * fields in ascending field-number order. The shared default instance, filled in the static block
 * with each nested type's own default, is what mergeFrom treats as having nothing to add.
 */
package app.config.model;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class Settings2 extends c.a.f.a.b.f_2 implements SettingsOrBuilder {
    /**
     * Shared empty record built in the static block. Its three flag words stay 0, so every has
     * method on it returns false, while each getter returns the nested type's default instance
     * rather than null.
     */
    private static final Settings2 defaultInstance;

    // Presence bits: type_flag covers fields 1-32, message_flag fields 33-64, location_flag the rest.
    private int type_flag;

    /**
     * Second presence word: bit 0x1 marks status (field 43) and bit 0x80000000 marks greeting
     * (field 91). The 32 bits follow declaration order, skipping the unused field numbers 44, 49
     * to 53, 62 and 70 to 79.
     */
    private int message_flag;

    /**
     * Third presence word, of which only the low eight bits are used: 0x1 refs (field 92), 0x2 to
     * 0x10 the four filters (fields 130 to 133), 0x20 token (135), 0x40 session (136) and 0x80
     * rawData (1000).
     */
    private int location_flag;

    /**
     * Field 1, bit 0x1 of type_flag. type_flag's 32 bits follow declaration order up to appearance
     * at field 42, so bit position and field number part ways after window (bit 0x8000, field 16)
     * because field 17 is not used.
     */
    private Database database;

    /**
     * Field 2, bit 0x2 of type_flag.
     */
    private Message message;

    /**
     * Field 3, bit 0x4 of type_flag; its type is Location2.
     */
    private Location2 location;

    /**
     * Field 4, bit 0x8 of type_flag.
     */
    private User user;

    /**
     * Field 5, bit 0x10 of type_flag.
     */
    private Server server;

    /**
     * Field 6, bit 0x20 of type_flag.
     */
    private Region region;

    /**
     * Field 7, bit 0x40 of type_flag. The type is Security3, while the member named security
     * further down holds a Security2, so the two names do not line up with their types.
     */
    private Security3 security2;

    /**
     * Field 8, bit 0x80 of type_flag.
     */
    private Usage usage;

    /**
     * Field 9, bit 0x100 of type_flag.
     */
    private Storage storage;

    /**
     * Field 10, bit 0x200 of type_flag.
     */
    private Web web;

    /**
     * Field 11, bit 0x400 of type_flag. It is a different member and type from sync at field 65.
     */
    private Sync2 sync2;

    /**
     * Field 12, bit 0x800 of type_flag. It is separate from network at field 45.
     */
    private Network3 network3;

    /**
     * Field 13, bit 0x1000 of type_flag.
     */
    private Time time;

    /**
     * Field 14, bit 0x2000 of type_flag; its type is Locale2.
     */
    private Locale2 locale;

    /**
     * Field 15, bit 0x4000 of type_flag.
     */
    private Wallpaper wallpaper;

    /**
     * Field 16, bit 0x8000 of type_flag. Its parse tag is 130, which is not to be confused with
     * field number 130 (filter).
     */
    private Window window;

    /**
     * Field 18, bit 0x10000 of type_flag; this is the first bit after the unused field number 17.
     */
    private Privacy2 privacy2;

    /**
     * Field 19, bit 0x20000 of type_flag.
     */
    private Workspace workspace;

    /**
     * Field 20, bit 0x40000 of type_flag.
     */
    private Payment payment;

    /**
     * Field 23, bit 0x80000 of type_flag; field numbers 21 and 22 are not used.
     */
    private Pointer pointer;

    /**
     * Field 31, bit 0x100000 of type_flag; field numbers 24 to 30 are not used.
     */
    private Schedule schedule;

    /**
     * Field 32, bit 0x200000 of type_flag; its type is Notification2.
     */
    private Notification2 notification;

    /**
     * Field 33, bit 0x400000 of type_flag. type_flag still holds it even though its field number
     * is above 32.
     */
    private Register register;

    /**
     * Field 34, bit 0x800000 of type_flag.
     */
    private Request request;

    /**
     * Field 35, bit 0x1000000 of type_flag.
     */
    private Font font;

    /**
     * Field 36, bit 0x2000000 of type_flag.
     */
    private Dsp dsp;

    /**
     * Field 37, bit 0x4000000 of type_flag.
     */
    private Plugin plugin;

    /**
     * Field 38, bit 0x8000000 of type_flag.
     */
    private Svc svc;

    /**
     * Field 39, bit 0x10000000 of type_flag.
     */
    private Mailbox mailbox;

    /**
     * Field 40, bit 0x20000000 of type_flag.
     */
    private Import3 import3;

    /**
     * Field 41, bit 0x40000000 of type_flag.
     */
    private Sort sort;

    /**
     * Field 42, bit 0x80000000 of type_flag. This is the sign bit of the int, so a set flag makes
     * type_flag negative.
     */
    private Appearance appearance;

    /**
     * Field 43, bit 0x1 of message_flag; this is the first member tracked by the second word.
     */
    private Status status;

    /**
     * Field 45, bit 0x2 of message_flag. It is separate from network3 at field 12.
     */
    private Network network;

    /**
     * Field 46, bit 0x4 of message_flag.
     */
    private Position position;

    /**
     * Field 47, bit 0x8 of message_flag.
     */
    private Profile profile;

    /**
     * Field 48, bit 0x10 of message_flag.
     */
    private Monitor monitor;

    /**
     * Field 54, bit 0x20 of message_flag; field numbers 49 to 53 are not used.
     */
    private Layout layout;

    /**
     * Field 55, bit 0x40 of message_flag. It is separate from session at field 136.
     */
    private Session2 session2;

    /**
     * Field 56, bit 0x80 of message_flag.
     */
    private Theme theme;

    /**
     * Field 57, bit 0x100 of message_flag.
     */
    private Format format;

    /**
     * Field 58, bit 0x200 of message_flag.
     */
    private Cookie cookie;

    /**
     * Field 59, bit 0x400 of message_flag.
     */
    private Registration registration;

    /**
     * Field 60, bit 0x800 of message_flag. The builder writes it only in mergeFrom and
     * mergeFromStream.
     */
    private Language language;

    /**
     * Field 61, bit 0x1000 of message_flag.
     */
    private Metrics metrics;

    /**
     * Field 63, bit 0x2000 of message_flag; field number 62 is not used.
     */
    private Backup backup;

    /**
     * Field 64, bit 0x4000 of message_flag.
     */
    private Range range;

    /**
     * Field 65, bit 0x8000 of message_flag.
     */
    private Sync sync;

    /**
     * Field 66, bit 0x10000 of message_flag.
     */
    private Widget widget;

    /**
     * Field 67, bit 0x20000 of message_flag.
     */
    private Crash crash;

    /**
     * Field 68, bit 0x40000 of message_flag.
     */
    private Member member;

    /**
     * Field 69, bit 0x80000 of message_flag.
     */
    private Option option;

    /**
     * Field 80, bit 0x100000 of message_flag; field numbers 70 to 79 are not used.
     */
    private Memo memo;

    /**
     * Field 81, bit 0x200000 of message_flag.
     */
    private Preference preference;

    /**
     * Field 82, bit 0x400000 of message_flag.
     */
    private Scope scope;

    /**
     * Field 83, bit 0x800000 of message_flag.
     */
    private Header2 header2;

    /**
     * Field 84, bit 0x1000000 of message_flag.
     */
    private Setting setting;

    /**
     * Field 85, bit 0x2000000 of message_flag.
     */
    private Context context;

    /**
     * Field 86, bit 0x4000000 of message_flag.
     */
    private Cert cert;

    /**
     * Field 87, bit 0x8000000 of message_flag.
     */
    private Key key;

    /**
     * Field 88, bit 0x10000000 of message_flag.
     */
    private Statistic statistic;

    /**
     * Field 89, bit 0x20000000 of message_flag; its type is Security2, which differs from
     * security2 at field 7.
     */
    private Security2 security;

    /**
     * Field 90, bit 0x40000000 of message_flag.
     */
    private Editor editor;

    /**
     * Field 91, bit 0x80000000 of message_flag, which is the sign bit of that word.
     */
    private Greeting greeting;

    /**
     * Field 92, bit 0x1 of location_flag; its type is References.
     */
    private References refs;

    /**
     * Field 130, bit 0x2 of location_flag; field numbers 93 to 129 are not used.
     */
    private Filter filter;

    /**
     * Field 131, bit 0x4 of location_flag.
     */
    private Filter2 filter2;

    /**
     * Field 132, bit 0x8 of location_flag.
     */
    private Filter3 filter3;

    /**
     * Field 133, bit 0x10 of location_flag.
     */
    private Filter4 filter4;

    /**
     * Field 135, bit 0x20 of location_flag; field number 134 is not used.
     */
    private Token token;

    /**
     * Field 136, bit 0x40 of location_flag.
     */
    private Session session;

    /**
     * Field 1000, bit 0x80 of location_flag. Unlike the other members, it has no nested builder: a
     * later value replaces an earlier one outright instead of being merged.
     */
    private c.a.f.a.b.b rawData;

    /**
     * Holds -1 until isInitialized first runs and 1 afterwards. No code here stores 0, so once
     * computed the cached answer is true.
     */
    private int memoizedIsInitialized = -1;

    /**
     * Holds -1 until a() first runs and the cached byte count afterwards. Nothing resets it, and
     * nothing writes the fields of a record once buildPartial has returned it.
     */
    private int memoizedSize = -1;

    static {
        // Created through the no-argument constructor, after which each field is pointed at its
        // nested type's default. Getters on the default instance therefore return empty values
        // rather than null, while its flag words stay 0.
        defaultInstance = new Settings2();
        defaultInstance.database = Database.getDefaultInstance();
        defaultInstance.message = Message.getDefaultInstance();
        defaultInstance.location = Location2.getDefaultInstance();
        defaultInstance.user = User.getDefaultInstance();
        defaultInstance.server = Server.getDefaultInstance();
        defaultInstance.region = Region.getDefaultInstance();
        defaultInstance.security2 = Security3.getDefaultInstance();
        defaultInstance.usage = Usage.getDefaultInstance();
        defaultInstance.storage = Storage.getDefaultInstance();
        defaultInstance.web = Web.getDefaultInstance();
        defaultInstance.sync2 = Sync2.getDefaultInstance();
        defaultInstance.network3 = Network3.getDefaultInstance();
        defaultInstance.time = Time.getDefaultInstance();
        defaultInstance.locale = Locale2.getDefaultInstance();
        defaultInstance.wallpaper = Wallpaper.getDefaultInstance();
        defaultInstance.window = Window.getDefaultInstance();
        defaultInstance.privacy2 = Privacy2.getDefaultInstance();
        defaultInstance.workspace = Workspace.getDefaultInstance();
        defaultInstance.payment = Payment.getDefaultInstance();
        defaultInstance.pointer = Pointer.getDefaultInstance();
        defaultInstance.schedule = Schedule.getDefaultInstance();
        defaultInstance.notification = Notification2.getDefaultInstance();
        defaultInstance.register = Register.getDefaultInstance();
        defaultInstance.request = Request.getDefaultInstance();
        defaultInstance.font = Font.getDefaultInstance();
        defaultInstance.dsp = Dsp.getDefaultInstance();
        defaultInstance.plugin = Plugin.getDefaultInstance();
        defaultInstance.svc = Svc.getDefaultInstance();
        defaultInstance.mailbox = Mailbox.getDefaultInstance();
        defaultInstance.import3 = Import3.getDefaultInstance();
        defaultInstance.sort = Sort.getDefaultInstance();
        defaultInstance.appearance = Appearance.getDefaultInstance();
        defaultInstance.status = Status.getDefaultInstance();
        defaultInstance.network = Network.getDefaultInstance();
        defaultInstance.position = Position.getDefaultInstance();
        defaultInstance.profile = Profile.getDefaultInstance();
        defaultInstance.monitor = Monitor.getDefaultInstance();
        defaultInstance.layout = Layout.getDefaultInstance();
        defaultInstance.session2 = Session2.getDefaultInstance();
        defaultInstance.theme = Theme.getDefaultInstance();
        defaultInstance.format = Format.getDefaultInstance();
        defaultInstance.cookie = Cookie.getDefaultInstance();
        defaultInstance.registration = Registration.getDefaultInstance();
        defaultInstance.language = Language.getDefaultInstance();
        defaultInstance.metrics = Metrics.getDefaultInstance();
        defaultInstance.backup = Backup.getDefaultInstance();
        defaultInstance.range = Range.getDefaultInstance();
        defaultInstance.sync = Sync.getDefaultInstance();
        defaultInstance.widget = Widget.getDefaultInstance();
        defaultInstance.crash = Crash.getDefaultInstance();
        defaultInstance.member = Member.getDefaultInstance();
        defaultInstance.option = Option.getDefaultInstance();
        defaultInstance.memo = Memo.getDefaultInstance();
        defaultInstance.preference = Preference.getDefaultInstance();
        defaultInstance.scope = Scope.getDefaultInstance();
        defaultInstance.header2 = Header2.getDefaultInstance();
        defaultInstance.setting = Setting.getDefaultInstance();
        defaultInstance.context = Context.getDefaultInstance();
        defaultInstance.cert = Cert.getDefaultInstance();
        defaultInstance.key = Key.getDefaultInstance();
        defaultInstance.statistic = Statistic.getDefaultInstance();
        defaultInstance.security = Security2.getDefaultInstance();
        defaultInstance.editor = Editor.getDefaultInstance();
        defaultInstance.greeting = Greeting.getDefaultInstance();
        defaultInstance.refs = References.getDefaultInstance();
        defaultInstance.filter = Filter.getDefaultInstance();
        defaultInstance.filter2 = Filter2.getDefaultInstance();
        defaultInstance.filter3 = Filter3.getDefaultInstance();
        defaultInstance.filter4 = Filter4.getDefaultInstance();
        defaultInstance.token = Token.getDefaultInstance();
        defaultInstance.session = Session.getDefaultInstance();
        // The default is the constant c.a.f.a.b.b.c, the same value a new Builder starts from, so
        // an unset rawData reads the same on both.
        defaultInstance.rawData = c.a.f.a.b.b.c;
    }

    /**
     * Called only by the static block to make the default instance; unlike the other constructor,
     * it passes no builder to the parent.
     */
    private Settings2() {
    }

    /**
     * Called only from Builder.buildPartial, which assigns every field and the three flag words
     * after this constructor returns.
     */
    private Settings2(Builder builder) {
        super(builder);
    }

    /**
     * mergeFrom compares against this instance by identity, so passing it to mergeFrom does
     * nothing.
     */
    public static Settings2 getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Each call makes a new Builder with all three flag words at 0 and every field at its nested
     * default.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Starts from a new builder and merges the given record into it. Because the new builder's
     * flags are clear, each present field is stored by reference rather than merged. A null
     * argument fails inside mergeFrom when it calls other.hasDatabase().
     */
    public static Builder newBuilder(Settings2 settings2) {
        return newBuilder().mergeFrom(settings2);
    }

    /**
     * True only after setDatabase, mergeFrom or a parsed tag 10 has set bit 0x1. When it is false,
     * getDatabase still returns Database's default instance, so checking this method is the only
     * way to tell "unset" from "set to an empty value".
     */
    public final boolean hasDatabase() {
        return (this.type_flag & 0x1) == 0x1;
    }

    /**
     * Returns the stored reference; for an unset field this is the nested default, not null.
     */
    public final Database getDatabase() {
        return this.database;
    }

    /**
     * Tests bit 0x2, the flag for field 2; a() and a(output) apply the same test before handling
     * that field.
     */
    public final boolean hasMessage() {
        return (this.type_flag & 0x2) == 0x2;
    }

    public final Message getMessage() {
        return this.message;
    }

    /**
     * Tests bit 0x4 for field 3.
     */
    public final boolean hasLocation() {
        return (this.type_flag & 0x4) == 0x4;
    }

    public final Location2 getLocation() {
        return this.location;
    }

    /**
     * Tests bit 0x8 for field 4.
     */
    public final boolean hasUser() {
        return (this.type_flag & 0x8) == 0x8;
    }

    public final User getUser() {
        return this.user;
    }

    /**
     * Tests bit 0x10 for field 5.
     */
    public final boolean hasServer() {
        return (this.type_flag & 0x10) == 0x10;
    }

    public final Server getServer() {
        return this.server;
    }

    /**
     * Tests bit 0x20 for field 6.
     */
    public final boolean hasRegion() {
        return (this.type_flag & 0x20) == 0x20;
    }

    public final Region getRegion() {
        return this.region;
    }

    /**
     * Tests bit 0x40 for field 7. Despite the name, this is a different field from hasSecurity,
     * which reads message_flag bit 0x20000000.
     */
    public final boolean hasSecurity2() {
        return (this.type_flag & 0x40) == 0x40;
    }

    public final Security3 getSecurity2() {
        return this.security2;
    }

    /**
     * Tests bit 0x80 for field 8.
     */
    public final boolean hasUsage() {
        return (this.type_flag & 0x80) == 0x80;
    }

    public final Usage getUsage() {
        return this.usage;
    }

    /**
     * Tests bit 0x100 for field 9.
     */
    public final boolean hasStorage() {
        return (this.type_flag & 0x100) == 0x100;
    }

    public final Storage getStorage() {
        return this.storage;
    }

    /**
     * Tests bit 0x200 for field 10.
     */
    public final boolean hasWeb() {
        return (this.type_flag & 0x200) == 0x200;
    }

    public final Web getWeb() {
        return this.web;
    }

    /**
     * Tests bit 0x400 for field 11. This is independent of hasSync, which reads message_flag.
     */
    public final boolean hasSync2() {
        return (this.type_flag & 0x400) == 0x400;
    }

    public final Sync2 getSync2() {
        return this.sync2;
    }

    /**
     * Tests bit 0x800 for field 12.
     */
    public final boolean hasNetwork3() {
        return (this.type_flag & 0x800) == 0x800;
    }

    public final Network3 getNetwork3() {
        return this.network3;
    }

    /**
     * Tests bit 0x1000 for field 13.
     */
    public final boolean hasTime() {
        return (this.type_flag & 0x1000) == 0x1000;
    }

    public final Time getTime() {
        return this.time;
    }

    /**
     * Tests bit 0x2000 for field 14.
     */
    public final boolean hasLocale() {
        return (this.type_flag & 0x2000) == 0x2000;
    }

    public final Locale2 getLocale() {
        return this.locale;
    }

    /**
     * Tests bit 0x4000 for field 15.
     */
    public final boolean hasWallpaper() {
        return (this.type_flag & 0x4000) == 0x4000;
    }

    public final Wallpaper getWallpaper() {
        return this.wallpaper;
    }

    /**
     * Tests bit 0x8000 for field 16, the last field whose number equals its bit position plus one.
     */
    public final boolean hasWindow() {
        return (this.type_flag & 0x8000) == 0x8000;
    }

    public final Window getWindow() {
        return this.window;
    }

    /**
     * Tests bit 0x10000, which directly follows window's 0x8000 even though the field number jumps
     * from 16 to 18.
     */
    public final boolean hasPrivacy2() {
        return (this.type_flag & 0x10000) == 0x10000;
    }

    public final Privacy2 getPrivacy2() {
        return this.privacy2;
    }

    /**
     * Tests bit 0x20000 for field 19.
     */
    public final boolean hasWorkspace() {
        return (this.type_flag & 0x20000) == 0x20000;
    }

    public final Workspace getWorkspace() {
        return this.workspace;
    }

    /**
     * Tests bit 0x40000 for field 20.
     */
    public final boolean hasPayment() {
        return (this.type_flag & 0x40000) == 0x40000;
    }

    public final Payment getPayment() {
        return this.payment;
    }

    /**
     * Tests bit 0x80000 for field 23.
     */
    public final boolean hasPointer() {
        return (this.type_flag & 0x80000) == 0x80000;
    }

    public final Pointer getPointer() {
        return this.pointer;
    }

    /**
     * Tests bit 0x100000 for field 31.
     */
    public final boolean hasSchedule() {
        return (this.type_flag & 0x100000) == 0x100000;
    }

    public final Schedule getSchedule() {
        return this.schedule;
    }

    /**
     * Tests bit 0x200000 for field 32.
     */
    public final boolean hasNotification() {
        return (this.type_flag & 0x200000) == 0x200000;
    }

    public final Notification2 getNotification() {
        return this.notification;
    }

    /**
     * Tests bit 0x400000 for field 33.
     */
    public final boolean hasRegister() {
        return (this.type_flag & 0x400000) == 0x400000;
    }

    public final Register getRegister() {
        return this.register;
    }

    /**
     * Tests bit 0x800000 for field 34.
     */
    public final boolean hasRequest() {
        return (this.type_flag & 0x800000) == 0x800000;
    }

    public final Request getRequest() {
        return this.request;
    }

    /**
     * Tests bit 0x1000000 for field 35.
     */
    public final boolean hasFont() {
        return (this.type_flag & 0x1000000) == 0x1000000;
    }

    public final Font getFont() {
        return this.font;
    }

    /**
     * Tests bit 0x2000000 for field 36.
     */
    public final boolean hasDsp() {
        return (this.type_flag & 0x2000000) == 0x2000000;
    }

    public final Dsp getDsp() {
        return this.dsp;
    }

    /**
     * Tests bit 0x4000000 for field 37.
     */
    public final boolean hasPlugin() {
        return (this.type_flag & 0x4000000) == 0x4000000;
    }

    public final Plugin getPlugin() {
        return this.plugin;
    }

    /**
     * Tests bit 0x8000000 for field 38.
     */
    public final boolean hasSvc() {
        return (this.type_flag & 0x8000000) == 0x8000000;
    }

    public final Svc getSvc() {
        return this.svc;
    }

    /**
     * Tests bit 0x10000000 for field 39.
     */
    public final boolean hasMailbox() {
        return (this.type_flag & 0x10000000) == 0x10000000;
    }

    public final Mailbox getMailbox() {
        return this.mailbox;
    }

    /**
     * Tests bit 0x20000000 for field 40.
     */
    public final boolean hasImport3() {
        return (this.type_flag & 0x20000000) == 0x20000000;
    }

    public final Import3 getImport3() {
        return this.import3;
    }

    /**
     * Tests bit 0x40000000 for field 41.
     */
    public final boolean hasSort() {
        return (this.type_flag & 0x40000000) == 0x40000000;
    }

    public final Sort getSort() {
        return this.sort;
    }

    /**
     * Bit 0x80000000 is the int sign bit, so the masked value is negative when the flag is set.
     * Comparing with == against the same negative literal still gives true, where a "> 0" test
     * would give false.
     */
    public final boolean hasAppearance() {
        return (this.type_flag & 0x80000000) == 0x80000000;
    }

    public final Appearance getAppearance() {
        return this.appearance;
    }

    /**
     * First bit of message_flag; it marks field 43.
     */
    public final boolean hasStatus() {
        return (this.message_flag & 0x1) == 0x1;
    }

    public final Status getStatus() {
        return this.status;
    }

    /**
     * Bit 0x2 marks field 45; field 44 has no member.
     */
    public final boolean hasNetwork() {
        return (this.message_flag & 0x2) == 0x2;
    }

    public final Network getNetwork() {
        return this.network;
    }

    /**
     * Bit 0x4 marks field 46.
     */
    public final boolean hasPosition() {
        return (this.message_flag & 0x4) == 0x4;
    }

    public final Position getPosition() {
        return this.position;
    }

    /**
     * Bit 0x8 marks field 47.
     */
    public final boolean hasProfile() {
        return (this.message_flag & 0x8) == 0x8;
    }

    public final Profile getProfile() {
        return this.profile;
    }

    /**
     * Bit 0x10 marks field 48.
     */
    public final boolean hasMonitor() {
        return (this.message_flag & 0x10) == 0x10;
    }

    public final Monitor getMonitor() {
        return this.monitor;
    }

    /**
     * Bit 0x20 marks field 54.
     */
    public final boolean hasLayout() {
        return (this.message_flag & 0x20) == 0x20;
    }

    public final Layout getLayout() {
        return this.layout;
    }

    /**
     * Bit 0x40 marks field 55; it is independent of hasSession in location_flag.
     */
    public final boolean hasSession2() {
        return (this.message_flag & 0x40) == 0x40;
    }

    public final Session2 getSession2() {
        return this.session2;
    }

    /**
     * Bit 0x80 marks field 56.
     */
    public final boolean hasTheme() {
        return (this.message_flag & 0x80) == 0x80;
    }

    public final Theme getTheme() {
        return this.theme;
    }

    /**
     * Bit 0x100 marks field 57.
     */
    public final boolean hasFormat() {
        return (this.message_flag & 0x100) == 0x100;
    }

    public final Format getFormat() {
        return this.format;
    }

    /**
     * Bit 0x200 marks field 58.
     */
    public final boolean hasCookie() {
        return (this.message_flag & 0x200) == 0x200;
    }

    public final Cookie getCookie() {
        return this.cookie;
    }

    /**
     * Bit 0x400 marks field 59.
     */
    public final boolean hasRegistration() {
        return (this.message_flag & 0x400) == 0x400;
    }

    public final Registration getRegistration() {
        return this.registration;
    }

    /**
     * Bit 0x800 marks field 60. The bit is set only by mergeFrom and by tag 482 during parsing.
     */
    public final boolean hasLanguage() {
        return (this.message_flag & 0x800) == 0x800;
    }

    public final Language getLanguage() {
        return this.language;
    }

    /**
     * Bit 0x1000 marks field 61.
     */
    public final boolean hasMetrics() {
        return (this.message_flag & 0x1000) == 0x1000;
    }

    public final Metrics getMetrics() {
        return this.metrics;
    }

    /**
     * Bit 0x2000 marks field 63.
     */
    public final boolean hasBackup() {
        return (this.message_flag & 0x2000) == 0x2000;
    }

    public final Backup getBackup() {
        return this.backup;
    }

    /**
     * Bit 0x4000 marks field 64.
     */
    public final boolean hasRange() {
        return (this.message_flag & 0x4000) == 0x4000;
    }

    public final Range getRange() {
        return this.range;
    }

    /**
     * Bit 0x8000 marks field 65.
     */
    public final boolean hasSync() {
        return (this.message_flag & 0x8000) == 0x8000;
    }

    public final Sync getSync() {
        return this.sync;
    }

    /**
     * Bit 0x10000 marks field 66.
     */
    public final boolean hasWidget() {
        return (this.message_flag & 0x10000) == 0x10000;
    }

    public final Widget getWidget() {
        return this.widget;
    }

    /**
     * Bit 0x20000 marks field 67.
     */
    public final boolean hasCrash() {
        return (this.message_flag & 0x20000) == 0x20000;
    }

    public final Crash getCrash() {
        return this.crash;
    }

    /**
     * Bit 0x40000 marks field 68.
     */
    public final boolean hasMember() {
        return (this.message_flag & 0x40000) == 0x40000;
    }

    public final Member getMember() {
        return this.member;
    }

    /**
     * Bit 0x80000 marks field 69.
     */
    public final boolean hasOption() {
        return (this.message_flag & 0x80000) == 0x80000;
    }

    public final Option getOption() {
        return this.option;
    }

    /**
     * Bit 0x100000 marks field 80.
     */
    public final boolean hasMemo() {
        return (this.message_flag & 0x100000) == 0x100000;
    }

    public final Memo getMemo() {
        return this.memo;
    }

    /**
     * Bit 0x200000 marks field 81.
     */
    public final boolean hasPreference() {
        return (this.message_flag & 0x200000) == 0x200000;
    }

    public final Preference getPreference() {
        return this.preference;
    }

    /**
     * Bit 0x400000 marks field 82.
     */
    public final boolean hasScope() {
        return (this.message_flag & 0x400000) == 0x400000;
    }

    public final Scope getScope() {
        return this.scope;
    }

    /**
     * Bit 0x800000 marks field 83.
     */
    public final boolean hasHeader2() {
        return (this.message_flag & 0x800000) == 0x800000;
    }

    public final Header2 getHeader2() {
        return this.header2;
    }

    /**
     * Bit 0x1000000 marks field 84.
     */
    public final boolean hasSetting() {
        return (this.message_flag & 0x1000000) == 0x1000000;
    }

    public final Setting getSetting() {
        return this.setting;
    }

    /**
     * Bit 0x2000000 marks field 85.
     */
    public final boolean hasContext() {
        return (this.message_flag & 0x2000000) == 0x2000000;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Bit 0x4000000 marks field 86.
     */
    public final boolean hasCert() {
        return (this.message_flag & 0x4000000) == 0x4000000;
    }

    public final Cert getCert() {
        return this.cert;
    }

    /**
     * Bit 0x8000000 marks field 87.
     */
    public final boolean hasKey() {
        return (this.message_flag & 0x8000000) == 0x8000000;
    }

    public final Key getKey() {
        return this.key;
    }

    /**
     * Bit 0x10000000 marks field 88.
     */
    public final boolean hasStatistic() {
        return (this.message_flag & 0x10000000) == 0x10000000;
    }

    public final Statistic getStatistic() {
        return this.statistic;
    }

    /**
     * Bit 0x20000000 marks field 89, whose type is Security2.
     */
    public final boolean hasSecurity() {
        return (this.message_flag & 0x20000000) == 0x20000000;
    }

    public final Security2 getSecurity() {
        return this.security;
    }

    /**
     * Bit 0x40000000 marks field 90.
     */
    public final boolean hasEditor() {
        return (this.message_flag & 0x40000000) == 0x40000000;
    }

    public final Editor getEditor() {
        return this.editor;
    }

    /**
     * Sign bit of message_flag, marking field 91. The == comparison works for the same reason as
     * in hasAppearance.
     */
    public final boolean hasGreeting() {
        return (this.message_flag & 0x80000000) == 0x80000000;
    }

    public final Greeting getGreeting() {
        return this.greeting;
    }

    /**
     * First bit of location_flag; it marks field 92.
     */
    public final boolean hasRefs() {
        return (this.location_flag & 0x1) == 0x1;
    }

    public final References getRefs() {
        return this.refs;
    }

    /**
     * Bit 0x2 marks field 130.
     */
    public final boolean hasFilter() {
        return (this.location_flag & 0x2) == 0x2;
    }

    public final Filter getFilter() {
        return this.filter;
    }

    /**
     * Bit 0x4 marks field 131.
     */
    public final boolean hasFilter2() {
        return (this.location_flag & 0x4) == 0x4;
    }

    public final Filter2 getFilter2() {
        return this.filter2;
    }

    /**
     * Bit 0x8 marks field 132.
     */
    public final boolean hasFilter3() {
        return (this.location_flag & 0x8) == 0x8;
    }

    public final Filter3 getFilter3() {
        return this.filter3;
    }

    /**
     * Bit 0x10 marks field 133.
     */
    public final boolean hasFilter4() {
        return (this.location_flag & 0x10) == 0x10;
    }

    public final Filter4 getFilter4() {
        return this.filter4;
    }

    /**
     * Bit 0x20 marks field 135.
     */
    public final boolean hasToken() {
        return (this.location_flag & 0x20) == 0x20;
    }

    public final Token getToken() {
        return this.token;
    }

    /**
     * Bit 0x40 marks field 136.
     */
    public final boolean hasSession() {
        return (this.location_flag & 0x40) == 0x40;
    }

    public final Session getSession() {
        return this.session;
    }

    /**
     * Bit 0x80 marks field 1000, the highest field number in this record.
     */
    public final boolean hasRawData() {
        return (this.location_flag & 0x80) == 0x80;
    }

    public final c.a.f.a.b.b getRawData() {
        return this.rawData;
    }

    /**
     * Caches its answer in memoizedIsInitialized: the first call stores 1 and returns true, and
     * later calls read the cache. No field is inspected, so every Settings2 counts as initialized
     * and build() never rejects one.
     */
    public final boolean isInitialized() {
        int initialized = this.memoizedIsInitialized;
        if (initialized != -1) {
            return initialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Computes the encoded size by adding c.a.f.a.b.d_2.b(fieldNumber, value) for each field whose
     * presence bit is set, then caches the sum in memoizedSize. An empty record such as the
     * default instance sums to 0, and that 0 is cached too.
     */
    @Override
    public final int a() {
        // A cached value other than -1 is returned without recomputing; this relies on the fields
        // being unchanged since the first call.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        // i2 is still 0 here, so "0 +" gives the same result as "+=" would.
        if ((this.type_flag & 0x1) == 0x1) {
            i2 = 0 + c.a.f.a.b.d_2.b(1, this.database);
        }
        if ((this.type_flag & 0x2) == 0x2) {
            i2 += c.a.f.a.b.d_2.b(2, this.message);
        }
        if ((this.type_flag & 0x4) == 0x4) {
            i2 += c.a.f.a.b.d_2.b(3, this.location);
        }
        if ((this.type_flag & 0x8) == 0x8) {
            i2 += c.a.f.a.b.d_2.b(4, this.user);
        }
        if ((this.type_flag & 0x10) == 0x10) {
            i2 += c.a.f.a.b.d_2.b(5, this.server);
        }
        if ((this.type_flag & 0x20) == 0x20) {
            i2 += c.a.f.a.b.d_2.b(6, this.region);
        }
        if ((this.type_flag & 0x40) == 0x40) {
            i2 += c.a.f.a.b.d_2.b(7, this.security2);
        }
        if ((this.type_flag & 0x80) == 0x80) {
            i2 += c.a.f.a.b.d_2.b(8, this.usage);
        }
        if ((this.type_flag & 0x100) == 0x100) {
            i2 += c.a.f.a.b.d_2.b(9, this.storage);
        }
        if ((this.type_flag & 0x200) == 0x200) {
            i2 += c.a.f.a.b.d_2.b(10, this.web);
        }
        if ((this.type_flag & 0x400) == 0x400) {
            i2 += c.a.f.a.b.d_2.b(11, this.sync2);
        }
        if ((this.type_flag & 0x800) == 0x800) {
            i2 += c.a.f.a.b.d_2.b(12, this.network3);
        }
        if ((this.type_flag & 0x1000) == 0x1000) {
            i2 += c.a.f.a.b.d_2.b(13, this.time);
        }
        if ((this.type_flag & 0x2000) == 0x2000) {
            i2 += c.a.f.a.b.d_2.b(14, this.locale);
        }
        if ((this.type_flag & 0x4000) == 0x4000) {
            i2 += c.a.f.a.b.d_2.b(15, this.wallpaper);
        }
        if ((this.type_flag & 0x8000) == 0x8000) {
            i2 += c.a.f.a.b.d_2.b(16, this.window);
        }
        // Bit 0x10000 is sized with field number 18, not 17. The numbers passed here must match
        // the ones a(output) writes and the tags mergeFromStream expects.
        if ((this.type_flag & 0x10000) == 0x10000) {
            i2 += c.a.f.a.b.d_2.b(18, this.privacy2);
        }
        if ((this.type_flag & 0x20000) == 0x20000) {
            i2 += c.a.f.a.b.d_2.b(19, this.workspace);
        }
        if ((this.type_flag & 0x40000) == 0x40000) {
            i2 += c.a.f.a.b.d_2.b(20, this.payment);
        }
        // Bit 0x80000 goes with field 23.
        if ((this.type_flag & 0x80000) == 0x80000) {
            i2 += c.a.f.a.b.d_2.b(23, this.pointer);
        }
        // Bit 0x100000 goes with field 31.
        if ((this.type_flag & 0x100000) == 0x100000) {
            i2 += c.a.f.a.b.d_2.b(31, this.schedule);
        }
        if ((this.type_flag & 0x200000) == 0x200000) {
            i2 += c.a.f.a.b.d_2.b(32, this.notification);
        }
        // Bit 0x400000 is still in type_flag but carries field number 33.
        if ((this.type_flag & 0x400000) == 0x400000) {
            i2 += c.a.f.a.b.d_2.b(33, this.register);
        }
        if ((this.type_flag & 0x800000) == 0x800000) {
            i2 += c.a.f.a.b.d_2.b(34, this.request);
        }
        if ((this.type_flag & 0x1000000) == 0x1000000) {
            i2 += c.a.f.a.b.d_2.b(35, this.font);
        }
        if ((this.type_flag & 0x2000000) == 0x2000000) {
            i2 += c.a.f.a.b.d_2.b(36, this.dsp);
        }
        if ((this.type_flag & 0x4000000) == 0x4000000) {
            i2 += c.a.f.a.b.d_2.b(37, this.plugin);
        }
        if ((this.type_flag & 0x8000000) == 0x8000000) {
            i2 += c.a.f.a.b.d_2.b(38, this.svc);
        }
        if ((this.type_flag & 0x10000000) == 0x10000000) {
            i2 += c.a.f.a.b.d_2.b(39, this.mailbox);
        }
        if ((this.type_flag & 0x20000000) == 0x20000000) {
            i2 += c.a.f.a.b.d_2.b(40, this.import3);
        }
        if ((this.type_flag & 0x40000000) == 0x40000000) {
            i2 += c.a.f.a.b.d_2.b(41, this.sort);
        }
        // Sign-bit test, which works because both sides equal the same negative int.
        if ((this.type_flag & 0x80000000) == 0x80000000) {
            i2 += c.a.f.a.b.d_2.b(42, this.appearance);
        }
        // From here on, the bits come from message_flag, starting with field 43.
        if ((this.message_flag & 0x1) == 0x1) {
            i2 += c.a.f.a.b.d_2.b(43, this.status);
        }
        // Field 45, since 44 has no member.
        if ((this.message_flag & 0x2) == 0x2) {
            i2 += c.a.f.a.b.d_2.b(45, this.network);
        }
        if ((this.message_flag & 0x4) == 0x4) {
            i2 += c.a.f.a.b.d_2.b(46, this.position);
        }
        if ((this.message_flag & 0x8) == 0x8) {
            i2 += c.a.f.a.b.d_2.b(47, this.profile);
        }
        if ((this.message_flag & 0x10) == 0x10) {
            i2 += c.a.f.a.b.d_2.b(48, this.monitor);
        }
        // Field 54, after the gap from 49 to 53.
        if ((this.message_flag & 0x20) == 0x20) {
            i2 += c.a.f.a.b.d_2.b(54, this.layout);
        }
        if ((this.message_flag & 0x40) == 0x40) {
            i2 += c.a.f.a.b.d_2.b(55, this.session2);
        }
        if ((this.message_flag & 0x80) == 0x80) {
            i2 += c.a.f.a.b.d_2.b(56, this.theme);
        }
        if ((this.message_flag & 0x100) == 0x100) {
            i2 += c.a.f.a.b.d_2.b(57, this.format);
        }
        if ((this.message_flag & 0x200) == 0x200) {
            i2 += c.a.f.a.b.d_2.b(58, this.cookie);
        }
        if ((this.message_flag & 0x400) == 0x400) {
            i2 += c.a.f.a.b.d_2.b(59, this.registration);
        }
        if ((this.message_flag & 0x800) == 0x800) {
            i2 += c.a.f.a.b.d_2.b(60, this.language);
        }
        if ((this.message_flag & 0x1000) == 0x1000) {
            i2 += c.a.f.a.b.d_2.b(61, this.metrics);
        }
        // Field 63, since 62 has no member.
        if ((this.message_flag & 0x2000) == 0x2000) {
            i2 += c.a.f.a.b.d_2.b(63, this.backup);
        }
        if ((this.message_flag & 0x4000) == 0x4000) {
            i2 += c.a.f.a.b.d_2.b(64, this.range);
        }
        if ((this.message_flag & 0x8000) == 0x8000) {
            i2 += c.a.f.a.b.d_2.b(65, this.sync);
        }
        if ((this.message_flag & 0x10000) == 0x10000) {
            i2 += c.a.f.a.b.d_2.b(66, this.widget);
        }
        if ((this.message_flag & 0x20000) == 0x20000) {
            i2 += c.a.f.a.b.d_2.b(67, this.crash);
        }
        if ((this.message_flag & 0x40000) == 0x40000) {
            i2 += c.a.f.a.b.d_2.b(68, this.member);
        }
        if ((this.message_flag & 0x80000) == 0x80000) {
            i2 += c.a.f.a.b.d_2.b(69, this.option);
        }
        // Field 80, after the gap from 70 to 79.
        if ((this.message_flag & 0x100000) == 0x100000) {
            i2 += c.a.f.a.b.d_2.b(80, this.memo);
        }
        if ((this.message_flag & 0x200000) == 0x200000) {
            i2 += c.a.f.a.b.d_2.b(81, this.preference);
        }
        if ((this.message_flag & 0x400000) == 0x400000) {
            i2 += c.a.f.a.b.d_2.b(82, this.scope);
        }
        if ((this.message_flag & 0x800000) == 0x800000) {
            i2 += c.a.f.a.b.d_2.b(83, this.header2);
        }
        if ((this.message_flag & 0x1000000) == 0x1000000) {
            i2 += c.a.f.a.b.d_2.b(84, this.setting);
        }
        if ((this.message_flag & 0x2000000) == 0x2000000) {
            i2 += c.a.f.a.b.d_2.b(85, this.context);
        }
        if ((this.message_flag & 0x4000000) == 0x4000000) {
            i2 += c.a.f.a.b.d_2.b(86, this.cert);
        }
        if ((this.message_flag & 0x8000000) == 0x8000000) {
            i2 += c.a.f.a.b.d_2.b(87, this.key);
        }
        if ((this.message_flag & 0x10000000) == 0x10000000) {
            i2 += c.a.f.a.b.d_2.b(88, this.statistic);
        }
        if ((this.message_flag & 0x20000000) == 0x20000000) {
            i2 += c.a.f.a.b.d_2.b(89, this.security);
        }
        if ((this.message_flag & 0x40000000) == 0x40000000) {
            i2 += c.a.f.a.b.d_2.b(90, this.editor);
        }
        // Sign bit of message_flag, field 91.
        if ((this.message_flag & 0x80000000) == 0x80000000) {
            i2 += c.a.f.a.b.d_2.b(91, this.greeting);
        }
        // From here on, the bits come from location_flag, starting with refs at field 92.
        if ((this.location_flag & 0x1) == 0x1) {
            i2 += c.a.f.a.b.d_2.b(92, this.refs);
        }
        // Field 130, after the gap from 93 to 129.
        if ((this.location_flag & 0x2) == 0x2) {
            i2 += c.a.f.a.b.d_2.b(130, this.filter);
        }
        if ((this.location_flag & 0x4) == 0x4) {
            i2 += c.a.f.a.b.d_2.b(131, this.filter2);
        }
        if ((this.location_flag & 0x8) == 0x8) {
            i2 += c.a.f.a.b.d_2.b(132, this.filter3);
        }
        if ((this.location_flag & 0x10) == 0x10) {
            i2 += c.a.f.a.b.d_2.b(133, this.filter4);
        }
        // Field 135, since 134 has no member.
        if ((this.location_flag & 0x20) == 0x20) {
            i2 += c.a.f.a.b.d_2.b(135, this.token);
        }
        if ((this.location_flag & 0x40) == 0x40) {
            i2 += c.a.f.a.b.d_2.b(136, this.session);
        }
        // rawData is sized under field 1000 with the same helper used for the nested values.
        if ((this.location_flag & 0x80) == 0x80) {
            i2 += c.a.f.a.b.d_2.b(1000, this.rawData);
        }
        // The sum is stored before returning, so a(output) and later callers reuse it.
        this.memoizedSize = i2;
        return i2;
    }

    /**
     * Writes each present field to output with its field number, using the same bit tests and the
     * same ascending order as a(). Fields whose bit is clear are skipped even though their members
     * hold default values.
     */
    @Override
    public final void a(c.a.f.a.b.d_2 output) throws IOException {
        // The return value is discarded; the call leaves memoizedSize filled before any field is
        // written.
        a();
        // Field 1 is written first, so output order matches the ascending field numbers.
        if ((this.type_flag & 0x1) == 0x1) {
            output.a(1, this.database);
        }
        if ((this.type_flag & 0x2) == 0x2) {
            output.a(2, this.message);
        }
        if ((this.type_flag & 0x4) == 0x4) {
            output.a(3, this.location);
        }
        if ((this.type_flag & 0x8) == 0x8) {
            output.a(4, this.user);
        }
        if ((this.type_flag & 0x10) == 0x10) {
            output.a(5, this.server);
        }
        if ((this.type_flag & 0x20) == 0x20) {
            output.a(6, this.region);
        }
        if ((this.type_flag & 0x40) == 0x40) {
            output.a(7, this.security2);
        }
        if ((this.type_flag & 0x80) == 0x80) {
            output.a(8, this.usage);
        }
        if ((this.type_flag & 0x100) == 0x100) {
            output.a(9, this.storage);
        }
        if ((this.type_flag & 0x200) == 0x200) {
            output.a(10, this.web);
        }
        if ((this.type_flag & 0x400) == 0x400) {
            output.a(11, this.sync2);
        }
        if ((this.type_flag & 0x800) == 0x800) {
            output.a(12, this.network3);
        }
        if ((this.type_flag & 0x1000) == 0x1000) {
            output.a(13, this.time);
        }
        if ((this.type_flag & 0x2000) == 0x2000) {
            output.a(14, this.locale);
        }
        if ((this.type_flag & 0x4000) == 0x4000) {
            output.a(15, this.wallpaper);
        }
        if ((this.type_flag & 0x8000) == 0x8000) {
            output.a(16, this.window);
        }
        // Written as field 18, matching a() and tag 146 in mergeFromStream.
        if ((this.type_flag & 0x10000) == 0x10000) {
            output.a(18, this.privacy2);
        }
        if ((this.type_flag & 0x20000) == 0x20000) {
            output.a(19, this.workspace);
        }
        if ((this.type_flag & 0x40000) == 0x40000) {
            output.a(20, this.payment);
        }
        // Written as field 23.
        if ((this.type_flag & 0x80000) == 0x80000) {
            output.a(23, this.pointer);
        }
        // Written as field 31.
        if ((this.type_flag & 0x100000) == 0x100000) {
            output.a(31, this.schedule);
        }
        if ((this.type_flag & 0x200000) == 0x200000) {
            output.a(32, this.notification);
        }
        if ((this.type_flag & 0x400000) == 0x400000) {
            output.a(33, this.register);
        }
        if ((this.type_flag & 0x800000) == 0x800000) {
            output.a(34, this.request);
        }
        if ((this.type_flag & 0x1000000) == 0x1000000) {
            output.a(35, this.font);
        }
        if ((this.type_flag & 0x2000000) == 0x2000000) {
            output.a(36, this.dsp);
        }
        if ((this.type_flag & 0x4000000) == 0x4000000) {
            output.a(37, this.plugin);
        }
        if ((this.type_flag & 0x8000000) == 0x8000000) {
            output.a(38, this.svc);
        }
        if ((this.type_flag & 0x10000000) == 0x10000000) {
            output.a(39, this.mailbox);
        }
        if ((this.type_flag & 0x20000000) == 0x20000000) {
            output.a(40, this.import3);
        }
        if ((this.type_flag & 0x40000000) == 0x40000000) {
            output.a(41, this.sort);
        }
        // Sign-bit test for field 42.
        if ((this.type_flag & 0x80000000) == 0x80000000) {
            output.a(42, this.appearance);
        }
        // message_flag fields start at 43.
        if ((this.message_flag & 0x1) == 0x1) {
            output.a(43, this.status);
        }
        if ((this.message_flag & 0x2) == 0x2) {
            output.a(45, this.network);
        }
        if ((this.message_flag & 0x4) == 0x4) {
            output.a(46, this.position);
        }
        if ((this.message_flag & 0x8) == 0x8) {
            output.a(47, this.profile);
        }
        if ((this.message_flag & 0x10) == 0x10) {
            output.a(48, this.monitor);
        }
        // Field 54.
        if ((this.message_flag & 0x20) == 0x20) {
            output.a(54, this.layout);
        }
        if ((this.message_flag & 0x40) == 0x40) {
            output.a(55, this.session2);
        }
        if ((this.message_flag & 0x80) == 0x80) {
            output.a(56, this.theme);
        }
        if ((this.message_flag & 0x100) == 0x100) {
            output.a(57, this.format);
        }
        if ((this.message_flag & 0x200) == 0x200) {
            output.a(58, this.cookie);
        }
        if ((this.message_flag & 0x400) == 0x400) {
            output.a(59, this.registration);
        }
        if ((this.message_flag & 0x800) == 0x800) {
            output.a(60, this.language);
        }
        if ((this.message_flag & 0x1000) == 0x1000) {
            output.a(61, this.metrics);
        }
        // Field 63.
        if ((this.message_flag & 0x2000) == 0x2000) {
            output.a(63, this.backup);
        }
        if ((this.message_flag & 0x4000) == 0x4000) {
            output.a(64, this.range);
        }
        if ((this.message_flag & 0x8000) == 0x8000) {
            output.a(65, this.sync);
        }
        if ((this.message_flag & 0x10000) == 0x10000) {
            output.a(66, this.widget);
        }
        if ((this.message_flag & 0x20000) == 0x20000) {
            output.a(67, this.crash);
        }
        if ((this.message_flag & 0x40000) == 0x40000) {
            output.a(68, this.member);
        }
        if ((this.message_flag & 0x80000) == 0x80000) {
            output.a(69, this.option);
        }
        // Field 80.
        if ((this.message_flag & 0x100000) == 0x100000) {
            output.a(80, this.memo);
        }
        if ((this.message_flag & 0x200000) == 0x200000) {
            output.a(81, this.preference);
        }
        if ((this.message_flag & 0x400000) == 0x400000) {
            output.a(82, this.scope);
        }
        if ((this.message_flag & 0x800000) == 0x800000) {
            output.a(83, this.header2);
        }
        if ((this.message_flag & 0x1000000) == 0x1000000) {
            output.a(84, this.setting);
        }
        if ((this.message_flag & 0x2000000) == 0x2000000) {
            output.a(85, this.context);
        }
        if ((this.message_flag & 0x4000000) == 0x4000000) {
            output.a(86, this.cert);
        }
        if ((this.message_flag & 0x8000000) == 0x8000000) {
            output.a(87, this.key);
        }
        if ((this.message_flag & 0x10000000) == 0x10000000) {
            output.a(88, this.statistic);
        }
        if ((this.message_flag & 0x20000000) == 0x20000000) {
            output.a(89, this.security);
        }
        if ((this.message_flag & 0x40000000) == 0x40000000) {
            output.a(90, this.editor);
        }
        if ((this.message_flag & 0x80000000) == 0x80000000) {
            output.a(91, this.greeting);
        }
        // location_flag fields start with 92.
        if ((this.location_flag & 0x1) == 0x1) {
            output.a(92, this.refs);
        }
        // Field 130.
        if ((this.location_flag & 0x2) == 0x2) {
            output.a(130, this.filter);
        }
        if ((this.location_flag & 0x4) == 0x4) {
            output.a(131, this.filter2);
        }
        if ((this.location_flag & 0x8) == 0x8) {
            output.a(132, this.filter3);
        }
        if ((this.location_flag & 0x10) == 0x10) {
            output.a(133, this.filter4);
        }
        // Field 135.
        if ((this.location_flag & 0x20) == 0x20) {
            output.a(135, this.token);
        }
        if ((this.location_flag & 0x40) == 0x40) {
            output.a(136, this.session);
        }
        // rawData is written last under field 1000, matching tag 8002 when it is read back.
        if ((this.location_flag & 0x80) == 0x80) {
            output.a(1000, this.rawData);
        }
    }

    /**
     * Java serialization calls writeReplace and serializes the returned object in place of this
     * one; here that choice is left to the parent class.
     */
    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Mutable counterpart that gathers field values and presence bits until buildPartial or build
     * copies them into a new Settings2. It keeps the same three-word bit layout as the record, bit
     * for bit.
     */
    public static final class Builder extends c.a.f.a.b.f_2.a implements SettingsOrBuilder {
        /**
         * Same layout as Settings2.type_flag. The setters, mergeFrom and mergeFromStream only ever
         * OR bits into it, and no method here clears a bit.
         */
        private int type_flag;

        /**
         * Same layout as Settings2.message_flag; bits are only added.
         */
        private int message_flag;

        /**
         * Same layout as Settings2.location_flag; only the low eight bits are used.
         */
        private int location_flag;

        /**
         * Starts at the nested default, so a merge or copy never meets null. As long as bit 0x1 is
         * clear, buildPartial copies this default into the record.
         */
        private Database database = Database.getDefaultInstance();

        private Message message = Message.getDefaultInstance();

        private Location2 location = Location2.getDefaultInstance();

        private User user = User.getDefaultInstance();

        private Server server = Server.getDefaultInstance();

        private Region region = Region.getDefaultInstance();

        /**
         * Holds a Security3 for field 7; it is unrelated to security, which holds a Security2 for
         * field 89.
         */
        private Security3 security2 = Security3.getDefaultInstance();

        private Usage usage = Usage.getDefaultInstance();

        private Storage storage = Storage.getDefaultInstance();

        private Web web = Web.getDefaultInstance();

        private Sync2 sync2 = Sync2.getDefaultInstance();

        private Network3 network3 = Network3.getDefaultInstance();

        private Time time = Time.getDefaultInstance();

        private Locale2 locale = Locale2.getDefaultInstance();

        private Wallpaper wallpaper = Wallpaper.getDefaultInstance();

        /**
         * Field 16; its parse tag 130 is handled by the Window case, not by filter.
         */
        private Window window = Window.getDefaultInstance();

        private Privacy2 privacy2 = Privacy2.getDefaultInstance();

        private Workspace workspace = Workspace.getDefaultInstance();

        private Payment payment = Payment.getDefaultInstance();

        private Pointer pointer = Pointer.getDefaultInstance();

        private Schedule schedule = Schedule.getDefaultInstance();

        private Notification2 notification = Notification2.getDefaultInstance();

        private Register register = Register.getDefaultInstance();

        private Request request = Request.getDefaultInstance();

        private Font font = Font.getDefaultInstance();

        private Dsp dsp = Dsp.getDefaultInstance();

        private Plugin plugin = Plugin.getDefaultInstance();

        private Svc svc = Svc.getDefaultInstance();

        private Mailbox mailbox = Mailbox.getDefaultInstance();

        private Import3 import3 = Import3.getDefaultInstance();

        private Sort sort = Sort.getDefaultInstance();

        /**
         * Field 42, tracked by the sign bit of type_flag.
         */
        private Appearance appearance = Appearance.getDefaultInstance();

        /**
         * Field 43, the first member under message_flag.
         */
        private Status status = Status.getDefaultInstance();

        private Network network = Network.getDefaultInstance();

        private Position position = Position.getDefaultInstance();

        private Profile profile = Profile.getDefaultInstance();

        private Monitor monitor = Monitor.getDefaultInstance();

        private Layout layout = Layout.getDefaultInstance();

        private Session2 session2 = Session2.getDefaultInstance();

        private Theme theme = Theme.getDefaultInstance();

        private Format format = Format.getDefaultInstance();

        private Cookie cookie = Cookie.getDefaultInstance();

        private Registration registration = Registration.getDefaultInstance();

        /**
         * Field 60. It is written in place by mergeFromStream and by mergeFrom rather than through
         * a setter.
         */
        private Language language = Language.getDefaultInstance();

        private Metrics metrics = Metrics.getDefaultInstance();

        private Backup backup = Backup.getDefaultInstance();

        private Range range = Range.getDefaultInstance();

        private Sync sync = Sync.getDefaultInstance();

        private Widget widget = Widget.getDefaultInstance();

        private Crash crash = Crash.getDefaultInstance();

        private Member member = Member.getDefaultInstance();

        private Option option = Option.getDefaultInstance();

        private Memo memo = Memo.getDefaultInstance();

        private Preference preference = Preference.getDefaultInstance();

        private Scope scope = Scope.getDefaultInstance();

        private Header2 header2 = Header2.getDefaultInstance();

        private Setting setting = Setting.getDefaultInstance();

        private Context context = Context.getDefaultInstance();

        private Cert cert = Cert.getDefaultInstance();

        private Key key = Key.getDefaultInstance();

        private Statistic statistic = Statistic.getDefaultInstance();

        /**
         * Field 89, tracked by message_flag bit 0x20000000.
         */
        private Security2 security = Security2.getDefaultInstance();

        private Editor editor = Editor.getDefaultInstance();

        private Greeting greeting = Greeting.getDefaultInstance();

        /**
         * Field 92, the first member under location_flag.
         */
        private References refs = References.getDefaultInstance();

        /**
         * Field 130, whose parse tag is 1042.
         */
        private Filter filter = Filter.getDefaultInstance();

        private Filter2 filter2 = Filter2.getDefaultInstance();

        private Filter3 filter3 = Filter3.getDefaultInstance();

        private Filter4 filter4 = Filter4.getDefaultInstance();

        private Token token = Token.getDefaultInstance();

        private Session session = Session.getDefaultInstance();

        /**
         * Field 1000. It starts at the same constant the default record uses, and is replaced
         * rather than merged.
         */
        private c.a.f.a.b.b rawData = c.a.f.a.b.b.c;

        private Builder() {
        }

        // Reads fields until end of input (tag 0) or an unknown field that ends the message.
        private Builder mergeFromStream(c.a.f.a.b.c_2 input, c.a.f.a.b.e_2 registry) throws IOException {
            // Each pass reads one tag with input.l() and dispatches on it. Every known case equals
            // its field number times 8 plus 2, so tag 10 is field 1 and tag 8002 is field 1000.
            while (true) {
                int tag = input.l();
                switch (tag) {
                    // A tag of 0 ends reading and returns the builder holding everything gathered
                    // so far.
                    case 0:
                        return this;
                    // Tag 10 = 1*8+2, field 1. If bit 0x1 is already set, the new input is merged
                    // on top of the stored Database, so two occurrences of field 1 combine instead
                    // of the later one winning.
                    case 10: {
                        Database.Builder builder = Database.newBuilder();
                        if ((this.type_flag & 0x1) == 0x1) {
                            builder.mergeFrom(this.database);
                        }
                        // The nested builder and the registry are passed to input.a. If that call
                        // throws, setDatabase is never reached and the builder keeps its earlier
                        // value and bit.
                        input.a(builder, registry);
                        // buildPartial is used on the nested builder, so no initialization check
                        // runs on the nested value here.
                        setDatabase(builder.buildPartial());
                        continue;
                    }
                    // Tag 18 = 2*8+2, field 2. Any Message already present is merged first.
                    case 18: {
                        Message.Builder builder = Message.newBuilder();
                        if ((this.type_flag & 0x2) == 0x2) {
                            builder.mergeFrom(this.message);
                        }
                        input.a(builder, registry);
                        setMessage(builder.buildPartial());
                        continue;
                    }
                    // Tag 26 = 3*8+2, field 3.
                    case 26: {
                        Location2.Builder builder = Location2.newBuilder();
                        if ((this.type_flag & 0x4) == 0x4) {
                            builder.mergeFrom(this.location);
                        }
                        input.a(builder, registry);
                        setLocation(builder.buildPartial());
                        continue;
                    }
                    // Tag 34 = 4*8+2, field 4.
                    case 34: {
                        User.Builder builder = User.newBuilder();
                        if ((this.type_flag & 0x8) == 0x8) {
                            builder.mergeFrom(this.user);
                        }
                        input.a(builder, registry);
                        setUser(builder.buildPartial());
                        continue;
                    }
                    // Tag 42 = 5*8+2, field 5.
                    case 42: {
                        Server.Builder builder = Server.newBuilder();
                        if ((this.type_flag & 0x10) == 0x10) {
                            builder.mergeFrom(this.server);
                        }
                        input.a(builder, registry);
                        setServer(builder.buildPartial());
                        continue;
                    }
                    // Tag 50 = 6*8+2, field 6.
                    case 50: {
                        Region.Builder builder = Region.newBuilder();
                        if ((this.type_flag & 0x20) == 0x20) {
                            builder.mergeFrom(this.region);
                        }
                        input.a(builder, registry);
                        setRegion(builder.buildPartial());
                        continue;
                    }
                    // Tag 58 = 7*8+2, field 7, stored in security2 as a Security3.
                    case 58: {
                        Security3.Builder builder = Security3.newBuilder();
                        if ((this.type_flag & 0x40) == 0x40) {
                            builder.mergeFrom(this.security2);
                        }
                        input.a(builder, registry);
                        setSecurity2(builder.buildPartial());
                        continue;
                    }
                    // Tag 66 = 8*8+2, field 8.
                    case 66: {
                        Usage.Builder builder = Usage.newBuilder();
                        if ((this.type_flag & 0x80) == 0x80) {
                            builder.mergeFrom(this.usage);
                        }
                        input.a(builder, registry);
                        setUsage(builder.buildPartial());
                        continue;
                    }
                    // Tag 74 = 9*8+2, field 9.
                    case 74: {
                        Storage.Builder builder = Storage.newBuilder();
                        if ((this.type_flag & 0x100) == 0x100) {
                            builder.mergeFrom(this.storage);
                        }
                        input.a(builder, registry);
                        setStorage(builder.buildPartial());
                        continue;
                    }
                    // Tag 82 = 10*8+2, field 10.
                    case 82: {
                        Web.Builder builder = Web.newBuilder();
                        if ((this.type_flag & 0x200) == 0x200) {
                            builder.mergeFrom(this.web);
                        }
                        input.a(builder, registry);
                        setWeb(builder.buildPartial());
                        continue;
                    }
                    // Tag 90 = 11*8+2, field 11.
                    case 90: {
                        Sync2.Builder builder = Sync2.newBuilder();
                        if ((this.type_flag & 0x400) == 0x400) {
                            builder.mergeFrom(this.sync2);
                        }
                        input.a(builder, registry);
                        setSync2(builder.buildPartial());
                        continue;
                    }
                    // Tag 98 = 12*8+2, field 12.
                    case 98: {
                        Network3.Builder builder = Network3.newBuilder();
                        if ((this.type_flag & 0x800) == 0x800) {
                            builder.mergeFrom(this.network3);
                        }
                        input.a(builder, registry);
                        setNetwork3(builder.buildPartial());
                        continue;
                    }
                    // Tag 106 = 13*8+2, field 13.
                    case 106: {
                        Time.Builder builder = Time.newBuilder();
                        if ((this.type_flag & 0x1000) == 0x1000) {
                            builder.mergeFrom(this.time);
                        }
                        input.a(builder, registry);
                        setTime(builder.buildPartial());
                        continue;
                    }
                    // Tag 114 = 14*8+2, field 14.
                    case 114: {
                        Locale2.Builder builder = Locale2.newBuilder();
                        if ((this.type_flag & 0x2000) == 0x2000) {
                            builder.mergeFrom(this.locale);
                        }
                        input.a(builder, registry);
                        setLocale(builder.buildPartial());
                        continue;
                    }
                    // Tag 122 = 15*8+2, field 15.
                    case 122: {
                        Wallpaper.Builder builder = Wallpaper.newBuilder();
                        if ((this.type_flag & 0x4000) == 0x4000) {
                            builder.mergeFrom(this.wallpaper);
                        }
                        input.a(builder, registry);
                        setWallpaper(builder.buildPartial());
                        continue;
                    }
                    // Tag 130 = 16*8+2, field 16 (window). Field number 130 (filter) arrives as
                    // tag 1042 instead, so the two never collide.
                    case 130: {
                        Window.Builder builder = Window.newBuilder();
                        if ((this.type_flag & 0x8000) == 0x8000) {
                            builder.mergeFrom(this.window);
                        }
                        input.a(builder, registry);
                        setWindow(builder.buildPartial());
                        continue;
                    }
                    // Tag 146 = 18*8+2, field 18. A tag of 138, which would be field 17, has no
                    // case and falls to the default branch.
                    case 146: {
                        Privacy2.Builder builder = Privacy2.newBuilder();
                        if ((this.type_flag & 0x10000) == 0x10000) {
                            builder.mergeFrom(this.privacy2);
                        }
                        input.a(builder, registry);
                        setPrivacy2(builder.buildPartial());
                        continue;
                    }
                    // Tag 154 = 19*8+2, field 19.
                    case 154: {
                        Workspace.Builder builder = Workspace.newBuilder();
                        if ((this.type_flag & 0x20000) == 0x20000) {
                            builder.mergeFrom(this.workspace);
                        }
                        input.a(builder, registry);
                        setWorkspace(builder.buildPartial());
                        continue;
                    }
                    // Tag 162 = 20*8+2, field 20.
                    case 162: {
                        Payment.Builder builder = Payment.newBuilder();
                        if ((this.type_flag & 0x40000) == 0x40000) {
                            builder.mergeFrom(this.payment);
                        }
                        input.a(builder, registry);
                        setPayment(builder.buildPartial());
                        continue;
                    }
                    // Tag 186 = 23*8+2, field 23.
                    case 186: {
                        Pointer.Builder builder = Pointer.newBuilder();
                        if ((this.type_flag & 0x80000) == 0x80000) {
                            builder.mergeFrom(this.pointer);
                        }
                        input.a(builder, registry);
                        setPointer(builder.buildPartial());
                        continue;
                    }
                    // Tag 250 = 31*8+2, field 31.
                    case 250: {
                        Schedule.Builder builder = Schedule.newBuilder();
                        if ((this.type_flag & 0x100000) == 0x100000) {
                            builder.mergeFrom(this.schedule);
                        }
                        input.a(builder, registry);
                        setSchedule(builder.buildPartial());
                        continue;
                    }
                    // Tag 258 = 32*8+2, field 32.
                    case 258: {
                        Notification2.Builder builder = Notification2.newBuilder();
                        if ((this.type_flag & 0x200000) == 0x200000) {
                            builder.mergeFrom(this.notification);
                        }
                        input.a(builder, registry);
                        setNotification(builder.buildPartial());
                        continue;
                    }
                    // Tag 266 = 33*8+2, field 33, the first type_flag member numbered above 32.
                    case 266: {
                        Register.Builder builder = Register.newBuilder();
                        if ((this.type_flag & 0x400000) == 0x400000) {
                            builder.mergeFrom(this.register);
                        }
                        input.a(builder, registry);
                        setRegister(builder.buildPartial());
                        continue;
                    }
                    // Tag 274 = 34*8+2, field 34.
                    case 274: {
                        Request.Builder builder = Request.newBuilder();
                        if ((this.type_flag & 0x800000) == 0x800000) {
                            builder.mergeFrom(this.request);
                        }
                        input.a(builder, registry);
                        setRequest(builder.buildPartial());
                        continue;
                    }
                    // Tag 282 = 35*8+2, field 35.
                    case 282: {
                        Font.Builder builder = Font.newBuilder();
                        if ((this.type_flag & 0x1000000) == 0x1000000) {
                            builder.mergeFrom(this.font);
                        }
                        input.a(builder, registry);
                        setFont(builder.buildPartial());
                        continue;
                    }
                    // Tag 290 = 36*8+2, field 36.
                    case 290: {
                        Dsp.Builder builder = Dsp.newBuilder();
                        if ((this.type_flag & 0x2000000) == 0x2000000) {
                            builder.mergeFrom(this.dsp);
                        }
                        input.a(builder, registry);
                        setDsp(builder.buildPartial());
                        continue;
                    }
                    // Tag 298 = 37*8+2, field 37.
                    case 298: {
                        Plugin.Builder builder = Plugin.newBuilder();
                        if ((this.type_flag & 0x4000000) == 0x4000000) {
                            builder.mergeFrom(this.plugin);
                        }
                        input.a(builder, registry);
                        setPlugin(builder.buildPartial());
                        continue;
                    }
                    // Tag 306 = 38*8+2, field 38.
                    case 306: {
                        Svc.Builder builder = Svc.newBuilder();
                        if ((this.type_flag & 0x8000000) == 0x8000000) {
                            builder.mergeFrom(this.svc);
                        }
                        input.a(builder, registry);
                        setSvc(builder.buildPartial());
                        continue;
                    }
                    // Tag 314 = 39*8+2, field 39.
                    case 314: {
                        Mailbox.Builder builder = Mailbox.newBuilder();
                        if ((this.type_flag & 0x10000000) == 0x10000000) {
                            builder.mergeFrom(this.mailbox);
                        }
                        input.a(builder, registry);
                        setMailbox(builder.buildPartial());
                        continue;
                    }
                    // Tag 322 = 40*8+2, field 40.
                    case 322: {
                        Import3.Builder builder = Import3.newBuilder();
                        if ((this.type_flag & 0x20000000) == 0x20000000) {
                            builder.mergeFrom(this.import3);
                        }
                        input.a(builder, registry);
                        setImport3(builder.buildPartial());
                        continue;
                    }
                    // Tag 330 = 41*8+2, field 41.
                    case 330: {
                        Sort.Builder builder = Sort.newBuilder();
                        if ((this.type_flag & 0x40000000) == 0x40000000) {
                            builder.mergeFrom(this.sort);
                        }
                        input.a(builder, registry);
                        setSort(builder.buildPartial());
                        continue;
                    }
                    // Tag 338 = 42*8+2, field 42. The existing value is merged only when the
                    // sign-bit test finds bit 0x80000000 set.
                    case 338: {
                        Appearance.Builder builder = Appearance.newBuilder();
                        if ((this.type_flag & 0x80000000) == 0x80000000) {
                            builder.mergeFrom(this.appearance);
                        }
                        input.a(builder, registry);
                        setAppearance(builder.buildPartial());
                        continue;
                    }
                    // Tag 346 = 43*8+2, field 43, the first member checked against message_flag.
                    case 346: {
                        Status.Builder builder = Status.newBuilder();
                        if ((this.message_flag & 0x1) == 0x1) {
                            builder.mergeFrom(this.status);
                        }
                        input.a(builder, registry);
                        setStatus(builder.buildPartial());
                        continue;
                    }
                    // Tag 362 = 45*8+2, field 45.
                    case 362: {
                        Network.Builder builder = Network.newBuilder();
                        if ((this.message_flag & 0x2) == 0x2) {
                            builder.mergeFrom(this.network);
                        }
                        input.a(builder, registry);
                        setNetwork(builder.buildPartial());
                        continue;
                    }
                    // Tag 370 = 46*8+2, field 46.
                    case 370: {
                        Position.Builder builder = Position.newBuilder();
                        if ((this.message_flag & 0x4) == 0x4) {
                            builder.mergeFrom(this.position);
                        }
                        input.a(builder, registry);
                        setPosition(builder.buildPartial());
                        continue;
                    }
                    // Tag 378 = 47*8+2, field 47.
                    case 378: {
                        Profile.Builder builder = Profile.newBuilder();
                        if ((this.message_flag & 0x8) == 0x8) {
                            builder.mergeFrom(this.profile);
                        }
                        input.a(builder, registry);
                        setProfile(builder.buildPartial());
                        continue;
                    }
                    // Tag 386 = 48*8+2, field 48.
                    case 386: {
                        Monitor.Builder builder = Monitor.newBuilder();
                        if ((this.message_flag & 0x10) == 0x10) {
                            builder.mergeFrom(this.monitor);
                        }
                        input.a(builder, registry);
                        setMonitor(builder.buildPartial());
                        continue;
                    }
                    // Tag 434 = 54*8+2, field 54.
                    case 434: {
                        Layout.Builder builder = Layout.newBuilder();
                        if ((this.message_flag & 0x20) == 0x20) {
                            builder.mergeFrom(this.layout);
                        }
                        input.a(builder, registry);
                        setLayout(builder.buildPartial());
                        continue;
                    }
                    // Tag 442 = 55*8+2, field 55.
                    case 442: {
                        Session2.Builder builder = Session2.newBuilder();
                        if ((this.message_flag & 0x40) == 0x40) {
                            builder.mergeFrom(this.session2);
                        }
                        input.a(builder, registry);
                        setSession2(builder.buildPartial());
                        continue;
                    }
                    // Tag 450 = 56*8+2, field 56.
                    case 450: {
                        Theme.Builder builder = Theme.newBuilder();
                        if ((this.message_flag & 0x80) == 0x80) {
                            builder.mergeFrom(this.theme);
                        }
                        input.a(builder, registry);
                        setTheme(builder.buildPartial());
                        continue;
                    }
                    // Tag 458 = 57*8+2, field 57.
                    case 458: {
                        Format.Builder builder = Format.newBuilder();
                        if ((this.message_flag & 0x100) == 0x100) {
                            builder.mergeFrom(this.format);
                        }
                        input.a(builder, registry);
                        setFormat(builder.buildPartial());
                        continue;
                    }
                    // Tag 466 = 58*8+2, field 58.
                    case 466: {
                        Cookie.Builder builder = Cookie.newBuilder();
                        if ((this.message_flag & 0x200) == 0x200) {
                            builder.mergeFrom(this.cookie);
                        }
                        input.a(builder, registry);
                        setCookie(builder.buildPartial());
                        continue;
                    }
                    // Tag 474 = 59*8+2, field 59.
                    case 474: {
                        Registration.Builder builder = Registration.newBuilder();
                        if ((this.message_flag & 0x400) == 0x400) {
                            builder.mergeFrom(this.registration);
                        }
                        input.a(builder, registry);
                        setRegistration(builder.buildPartial());
                        continue;
                    }
                    // Tag 482 = 60*8+2, field 60. Unlike the neighbouring cases, this one assigns
                    // the field and ORs in bit 0x800 itself; the result is the same as the setter
                    // pattern used elsewhere.
                    case 482: {
                        Language.Builder builder = Language.newBuilder();
                        if ((this.message_flag & 0x800) == 0x800) {
                            builder.mergeFrom(this.language);
                        }
                        input.a(builder, registry);
                        this.language = builder.buildPartial();
                        this.message_flag |= 0x800;
                        continue;
                    }
                    // Tag 490 = 61*8+2, field 61.
                    case 490: {
                        Metrics.Builder builder = Metrics.newBuilder();
                        if ((this.message_flag & 0x1000) == 0x1000) {
                            builder.mergeFrom(this.metrics);
                        }
                        input.a(builder, registry);
                        setMetrics(builder.buildPartial());
                        continue;
                    }
                    // Tag 506 = 63*8+2, field 63.
                    case 506: {
                        Backup.Builder builder = Backup.newBuilder();
                        if ((this.message_flag & 0x2000) == 0x2000) {
                            builder.mergeFrom(this.backup);
                        }
                        input.a(builder, registry);
                        setBackup(builder.buildPartial());
                        continue;
                    }
                    // Tag 514 = 64*8+2, field 64.
                    case 514: {
                        Range.Builder builder = Range.newBuilder();
                        if ((this.message_flag & 0x4000) == 0x4000) {
                            builder.mergeFrom(this.range);
                        }
                        input.a(builder, registry);
                        setRange(builder.buildPartial());
                        continue;
                    }
                    // Tag 522 = 65*8+2, field 65.
                    case 522: {
                        Sync.Builder builder = Sync.newBuilder();
                        if ((this.message_flag & 0x8000) == 0x8000) {
                            builder.mergeFrom(this.sync);
                        }
                        input.a(builder, registry);
                        setSync(builder.buildPartial());
                        continue;
                    }
                    // Tag 530 = 66*8+2, field 66.
                    case 530: {
                        Widget.Builder builder = Widget.newBuilder();
                        if ((this.message_flag & 0x10000) == 0x10000) {
                            builder.mergeFrom(this.widget);
                        }
                        input.a(builder, registry);
                        setWidget(builder.buildPartial());
                        continue;
                    }
                    // Tag 538 = 67*8+2, field 67.
                    case 538: {
                        Crash.Builder builder = Crash.newBuilder();
                        if ((this.message_flag & 0x20000) == 0x20000) {
                            builder.mergeFrom(this.crash);
                        }
                        input.a(builder, registry);
                        setCrash(builder.buildPartial());
                        continue;
                    }
                    // Tag 546 = 68*8+2, field 68.
                    case 546: {
                        Member.Builder builder = Member.newBuilder();
                        if ((this.message_flag & 0x40000) == 0x40000) {
                            builder.mergeFrom(this.member);
                        }
                        input.a(builder, registry);
                        setMember(builder.buildPartial());
                        continue;
                    }
                    // Tag 554 = 69*8+2, field 69.
                    case 554: {
                        Option.Builder builder = Option.newBuilder();
                        if ((this.message_flag & 0x80000) == 0x80000) {
                            builder.mergeFrom(this.option);
                        }
                        input.a(builder, registry);
                        setOption(builder.buildPartial());
                        continue;
                    }
                    // Tag 642 = 80*8+2, field 80.
                    case 642: {
                        Memo.Builder builder = Memo.newBuilder();
                        if ((this.message_flag & 0x100000) == 0x100000) {
                            builder.mergeFrom(this.memo);
                        }
                        input.a(builder, registry);
                        setMemo(builder.buildPartial());
                        continue;
                    }
                    // Tag 650 = 81*8+2, field 81.
                    case 650: {
                        Preference.Builder builder = Preference.newBuilder();
                        if ((this.message_flag & 0x200000) == 0x200000) {
                            builder.mergeFrom(this.preference);
                        }
                        input.a(builder, registry);
                        setPreference(builder.buildPartial());
                        continue;
                    }
                    // Tag 658 = 82*8+2, field 82.
                    case 658: {
                        Scope.Builder builder = Scope.newBuilder();
                        if ((this.message_flag & 0x400000) == 0x400000) {
                            builder.mergeFrom(this.scope);
                        }
                        input.a(builder, registry);
                        setScope(builder.buildPartial());
                        continue;
                    }
                    // Tag 666 = 83*8+2, field 83.
                    case 666: {
                        Header2.Builder builder = Header2.newBuilder();
                        if ((this.message_flag & 0x800000) == 0x800000) {
                            builder.mergeFrom(this.header2);
                        }
                        input.a(builder, registry);
                        setHeader2(builder.buildPartial());
                        continue;
                    }
                    // Tag 674 = 84*8+2, field 84.
                    case 674: {
                        Setting.Builder builder = Setting.newBuilder();
                        if ((this.message_flag & 0x1000000) == 0x1000000) {
                            builder.mergeFrom(this.setting);
                        }
                        input.a(builder, registry);
                        setSetting(builder.buildPartial());
                        continue;
                    }
                    // Tag 682 = 85*8+2, field 85.
                    case 682: {
                        Context.Builder builder = Context.newBuilder();
                        if ((this.message_flag & 0x2000000) == 0x2000000) {
                            builder.mergeFrom(this.context);
                        }
                        input.a(builder, registry);
                        setContext(builder.buildPartial());
                        continue;
                    }
                    // Tag 690 = 86*8+2, field 86.
                    case 690: {
                        Cert.Builder builder = Cert.newBuilder();
                        if ((this.message_flag & 0x4000000) == 0x4000000) {
                            builder.mergeFrom(this.cert);
                        }
                        input.a(builder, registry);
                        setCert(builder.buildPartial());
                        continue;
                    }
                    // Tag 698 = 87*8+2, field 87.
                    case 698: {
                        Key.Builder builder = Key.newBuilder();
                        if ((this.message_flag & 0x8000000) == 0x8000000) {
                            builder.mergeFrom(this.key);
                        }
                        input.a(builder, registry);
                        setKey(builder.buildPartial());
                        continue;
                    }
                    // Tag 706 = 88*8+2, field 88.
                    case 706: {
                        Statistic.Builder builder = Statistic.newBuilder();
                        if ((this.message_flag & 0x10000000) == 0x10000000) {
                            builder.mergeFrom(this.statistic);
                        }
                        input.a(builder, registry);
                        setStatistic(builder.buildPartial());
                        continue;
                    }
                    // Tag 714 = 89*8+2, field 89, stored in security as a Security2.
                    case 714: {
                        Security2.Builder builder = Security2.newBuilder();
                        if ((this.message_flag & 0x20000000) == 0x20000000) {
                            builder.mergeFrom(this.security);
                        }
                        input.a(builder, registry);
                        setSecurity(builder.buildPartial());
                        continue;
                    }
                    // Tag 722 = 90*8+2, field 90.
                    case 722: {
                        Editor.Builder builder = Editor.newBuilder();
                        if ((this.message_flag & 0x40000000) == 0x40000000) {
                            builder.mergeFrom(this.editor);
                        }
                        input.a(builder, registry);
                        setEditor(builder.buildPartial());
                        continue;
                    }
                    // Tag 730 = 91*8+2, field 91, checked against the sign bit of message_flag.
                    case 730: {
                        Greeting.Builder builder = Greeting.newBuilder();
                        if ((this.message_flag & 0x80000000) == 0x80000000) {
                            builder.mergeFrom(this.greeting);
                        }
                        input.a(builder, registry);
                        setGreeting(builder.buildPartial());
                        continue;
                    }
                    // Tag 738 = 92*8+2, field 92, the first member checked against location_flag.
                    case 738: {
                        References.Builder builder = References.newBuilder();
                        if ((this.location_flag & 0x1) == 0x1) {
                            builder.mergeFrom(this.refs);
                        }
                        input.a(builder, registry);
                        setRefs(builder.buildPartial());
                        continue;
                    }
                    // Tag 1042 = 130*8+2, field 130.
                    case 1042: {
                        Filter.Builder builder = Filter.newBuilder();
                        if ((this.location_flag & 0x2) == 0x2) {
                            builder.mergeFrom(this.filter);
                        }
                        input.a(builder, registry);
                        setFilter(builder.buildPartial());
                        continue;
                    }
                    // Tag 1050 = 131*8+2, field 131.
                    case 1050: {
                        Filter2.Builder builder = Filter2.newBuilder();
                        if ((this.location_flag & 0x4) == 0x4) {
                            builder.mergeFrom(this.filter2);
                        }
                        input.a(builder, registry);
                        setFilter2(builder.buildPartial());
                        continue;
                    }
                    // Tag 1058 = 132*8+2, field 132.
                    case 1058: {
                        Filter3.Builder builder = Filter3.newBuilder();
                        if ((this.location_flag & 0x8) == 0x8) {
                            builder.mergeFrom(this.filter3);
                        }
                        input.a(builder, registry);
                        setFilter3(builder.buildPartial());
                        continue;
                    }
                    // Tag 1066 = 133*8+2, field 133.
                    case 1066: {
                        Filter4.Builder builder = Filter4.newBuilder();
                        if ((this.location_flag & 0x10) == 0x10) {
                            builder.mergeFrom(this.filter4);
                        }
                        input.a(builder, registry);
                        setFilter4(builder.buildPartial());
                        continue;
                    }
                    // Tag 1082 = 135*8+2, field 135.
                    case 1082: {
                        Token.Builder builder = Token.newBuilder();
                        if ((this.location_flag & 0x20) == 0x20) {
                            builder.mergeFrom(this.token);
                        }
                        input.a(builder, registry);
                        setToken(builder.buildPartial());
                        continue;
                    }
                    // Tag 1090 = 136*8+2, field 136.
                    case 1090: {
                        Session.Builder builder = Session.newBuilder();
                        if ((this.location_flag & 0x40) == 0x40) {
                            builder.mergeFrom(this.session);
                        }
                        input.a(builder, registry);
                        setSession(builder.buildPartial());
                        continue;
                    }
                    // Tag 8002 = 1000*8+2, field 1000. There is no merge: the value from input.d()
                    // replaces rawData, so the last occurrence wins. The bit is set before
                    // input.d() runs, so if that call throws, bit 0x80 stays set while rawData
                    // keeps its earlier value.
                    case 8002:
                        this.location_flag |= 0x80;
                        this.rawData = input.d();
                        continue;
                    // Every other tag, including any with a number in the gaps or the wrong low
                    // bits, goes to the inherited a(input, registry, tag). A false result stops
                    // reading and returns the builder; true continues the loop.
                    default:
                        if (!a(input, registry, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        /**
         * Takes a snapshot of this builder through buildPartial and merges it into a new builder.
         * Because the new builder's flags are 0, mergeFrom stores each present field by reference,
         * so both builders share the same nested values afterwards. Fields whose bit is clear stay
         * at the new builder's defaults.
         */
        private Builder cloneBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        /**
         * Returns the same object as buildPartial under the parent's h_2 type. It skips the
         * isInitialized check that build performs, which makes no difference here because that
         * check always passes.
         */
        @Override
        public final c.a.f.a.b.h_2 F() {
            return buildPartial();
        }

        /**
         * Copies in every field that other marks as present. A nested value is merged into the
         * current one only when this builder already has that field set to something other than
         * the type's default instance; otherwise other's value is stored as is. rawData is
         * replaced whenever other has it. Fields absent from other are left alone.
         */
        public final Builder mergeFrom(Settings2 other) {
            // Identity check against the shared default. Its flags are all 0, so skipping it
            // changes nothing but saves the 72 tests below.
            if (other == Settings2.getDefaultInstance()) {
                return this;
            }
            // Example: if this builder holds a non-default Database with bit 0x1 set and other
            // also has field 1, Database.newBuilder(this.database).mergeFrom(value) combines the
            // two. If bit 0x1 is clear, value is stored unchanged.
            if (other.hasDatabase()) {
                Database value = other.getDatabase();
                // When the current value is the shared default, the merge builder is skipped and
                // other's value is taken directly.
                if ((this.type_flag & 0x1) == 0x1 && this.database != Database.getDefaultInstance()) {
                    Database.Builder builder = Database.newBuilder(this.database);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.database = value;
                this.type_flag |= 0x1;
            }
            // Field 2 follows the same merge-or-replace rule, keyed on bit 0x2.
            if (other.hasMessage()) {
                Message value = other.getMessage();
                if ((this.type_flag & 0x2) == 0x2 && this.message != Message.getDefaultInstance()) {
                    Message.Builder builder = Message.newBuilder(this.message);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.message = value;
                this.type_flag |= 0x2;
            }
            if (other.hasLocation()) {
                Location2 value = other.getLocation();
                if ((this.type_flag & 0x4) == 0x4 && this.location != Location2.getDefaultInstance()) {
                    Location2.Builder builder = Location2.newBuilder(this.location);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.location = value;
                this.type_flag |= 0x4;
            }
            if (other.hasUser()) {
                User value = other.getUser();
                if ((this.type_flag & 0x8) == 0x8 && this.user != User.getDefaultInstance()) {
                    User.Builder builder = User.newBuilder(this.user);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.user = value;
                this.type_flag |= 0x8;
            }
            if (other.hasServer()) {
                Server value = other.getServer();
                if ((this.type_flag & 0x10) == 0x10 && this.server != Server.getDefaultInstance()) {
                    Server.Builder builder = Server.newBuilder(this.server);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.server = value;
                this.type_flag |= 0x10;
            }
            if (other.hasRegion()) {
                Region value = other.getRegion();
                if ((this.type_flag & 0x20) == 0x20 && this.region != Region.getDefaultInstance()) {
                    Region.Builder builder = Region.newBuilder(this.region);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.region = value;
                this.type_flag |= 0x20;
            }
            // Field 7 merges through Security3's builder even though the member is named
            // security2.
            if (other.hasSecurity2()) {
                Security3 value = other.getSecurity2();
                if ((this.type_flag & 0x40) == 0x40 && this.security2 != Security3.getDefaultInstance()) {
                    Security3.Builder builder = Security3.newBuilder(this.security2);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.security2 = value;
                this.type_flag |= 0x40;
            }
            if (other.hasUsage()) {
                Usage value = other.getUsage();
                if ((this.type_flag & 0x80) == 0x80 && this.usage != Usage.getDefaultInstance()) {
                    Usage.Builder builder = Usage.newBuilder(this.usage);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.usage = value;
                this.type_flag |= 0x80;
            }
            if (other.hasStorage()) {
                Storage value = other.getStorage();
                if ((this.type_flag & 0x100) == 0x100 && this.storage != Storage.getDefaultInstance()) {
                    Storage.Builder builder = Storage.newBuilder(this.storage);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.storage = value;
                this.type_flag |= 0x100;
            }
            if (other.hasWeb()) {
                Web value = other.getWeb();
                if ((this.type_flag & 0x200) == 0x200 && this.web != Web.getDefaultInstance()) {
                    Web.Builder builder = Web.newBuilder(this.web);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.web = value;
                this.type_flag |= 0x200;
            }
            if (other.hasSync2()) {
                Sync2 value = other.getSync2();
                if ((this.type_flag & 0x400) == 0x400 && this.sync2 != Sync2.getDefaultInstance()) {
                    Sync2.Builder builder = Sync2.newBuilder(this.sync2);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.sync2 = value;
                this.type_flag |= 0x400;
            }
            if (other.hasNetwork3()) {
                Network3 value = other.getNetwork3();
                if ((this.type_flag & 0x800) == 0x800 && this.network3 != Network3.getDefaultInstance()) {
                    Network3.Builder builder = Network3.newBuilder(this.network3);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.network3 = value;
                this.type_flag |= 0x800;
            }
            if (other.hasTime()) {
                Time value = other.getTime();
                if ((this.type_flag & 0x1000) == 0x1000 && this.time != Time.getDefaultInstance()) {
                    Time.Builder builder = Time.newBuilder(this.time);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.time = value;
                this.type_flag |= 0x1000;
            }
            if (other.hasLocale()) {
                Locale2 value = other.getLocale();
                if ((this.type_flag & 0x2000) == 0x2000 && this.locale != Locale2.getDefaultInstance()) {
                    Locale2.Builder builder = Locale2.newBuilder(this.locale);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.locale = value;
                this.type_flag |= 0x2000;
            }
            if (other.hasWallpaper()) {
                Wallpaper value = other.getWallpaper();
                if ((this.type_flag & 0x4000) == 0x4000 && this.wallpaper != Wallpaper.getDefaultInstance()) {
                    Wallpaper.Builder builder = Wallpaper.newBuilder(this.wallpaper);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.wallpaper = value;
                this.type_flag |= 0x4000;
            }
            if (other.hasWindow()) {
                Window value = other.getWindow();
                if ((this.type_flag & 0x8000) == 0x8000 && this.window != Window.getDefaultInstance()) {
                    Window.Builder builder = Window.newBuilder(this.window);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.window = value;
                this.type_flag |= 0x8000;
            }
            // Privacy2 uses bit 0x10000, the same bit buildPartial copies for field 18.
            if (other.hasPrivacy2()) {
                Privacy2 value = other.getPrivacy2();
                if ((this.type_flag & 0x10000) == 0x10000 && this.privacy2 != Privacy2.getDefaultInstance()) {
                    Privacy2.Builder builder = Privacy2.newBuilder(this.privacy2);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.privacy2 = value;
                this.type_flag |= 0x10000;
            }
            if (other.hasWorkspace()) {
                Workspace value = other.getWorkspace();
                if ((this.type_flag & 0x20000) == 0x20000 && this.workspace != Workspace.getDefaultInstance()) {
                    Workspace.Builder builder = Workspace.newBuilder(this.workspace);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.workspace = value;
                this.type_flag |= 0x20000;
            }
            if (other.hasPayment()) {
                Payment value = other.getPayment();
                if ((this.type_flag & 0x40000) == 0x40000 && this.payment != Payment.getDefaultInstance()) {
                    Payment.Builder builder = Payment.newBuilder(this.payment);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.payment = value;
                this.type_flag |= 0x40000;
            }
            if (other.hasPointer()) {
                Pointer value = other.getPointer();
                if ((this.type_flag & 0x80000) == 0x80000 && this.pointer != Pointer.getDefaultInstance()) {
                    Pointer.Builder builder = Pointer.newBuilder(this.pointer);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.pointer = value;
                this.type_flag |= 0x80000;
            }
            if (other.hasSchedule()) {
                Schedule value = other.getSchedule();
                if ((this.type_flag & 0x100000) == 0x100000 && this.schedule != Schedule.getDefaultInstance()) {
                    Schedule.Builder builder = Schedule.newBuilder(this.schedule);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.schedule = value;
                this.type_flag |= 0x100000;
            }
            if (other.hasNotification()) {
                Notification2 value = other.getNotification();
                if ((this.type_flag & 0x200000) == 0x200000 && this.notification != Notification2.getDefaultInstance()) {
                    Notification2.Builder builder = Notification2.newBuilder(this.notification);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.notification = value;
                this.type_flag |= 0x200000;
            }
            if (other.hasRegister()) {
                Register value = other.getRegister();
                if ((this.type_flag & 0x400000) == 0x400000 && this.register != Register.getDefaultInstance()) {
                    Register.Builder builder = Register.newBuilder(this.register);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.register = value;
                this.type_flag |= 0x400000;
            }
            if (other.hasRequest()) {
                Request value = other.getRequest();
                if ((this.type_flag & 0x800000) == 0x800000 && this.request != Request.getDefaultInstance()) {
                    Request.Builder builder = Request.newBuilder(this.request);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.request = value;
                this.type_flag |= 0x800000;
            }
            if (other.hasFont()) {
                Font value = other.getFont();
                if ((this.type_flag & 0x1000000) == 0x1000000 && this.font != Font.getDefaultInstance()) {
                    Font.Builder builder = Font.newBuilder(this.font);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.font = value;
                this.type_flag |= 0x1000000;
            }
            if (other.hasDsp()) {
                Dsp value = other.getDsp();
                if ((this.type_flag & 0x2000000) == 0x2000000 && this.dsp != Dsp.getDefaultInstance()) {
                    Dsp.Builder builder = Dsp.newBuilder(this.dsp);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.dsp = value;
                this.type_flag |= 0x2000000;
            }
            if (other.hasPlugin()) {
                Plugin value = other.getPlugin();
                if ((this.type_flag & 0x4000000) == 0x4000000 && this.plugin != Plugin.getDefaultInstance()) {
                    Plugin.Builder builder = Plugin.newBuilder(this.plugin);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.plugin = value;
                this.type_flag |= 0x4000000;
            }
            if (other.hasSvc()) {
                Svc value = other.getSvc();
                if ((this.type_flag & 0x8000000) == 0x8000000 && this.svc != Svc.getDefaultInstance()) {
                    Svc.Builder builder = Svc.newBuilder(this.svc);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.svc = value;
                this.type_flag |= 0x8000000;
            }
            if (other.hasMailbox()) {
                Mailbox value = other.getMailbox();
                if ((this.type_flag & 0x10000000) == 0x10000000 && this.mailbox != Mailbox.getDefaultInstance()) {
                    Mailbox.Builder builder = Mailbox.newBuilder(this.mailbox);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.mailbox = value;
                this.type_flag |= 0x10000000;
            }
            if (other.hasImport3()) {
                Import3 value = other.getImport3();
                if ((this.type_flag & 0x20000000) == 0x20000000 && this.import3 != Import3.getDefaultInstance()) {
                    Import3.Builder builder = Import3.newBuilder(this.import3);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.import3 = value;
                this.type_flag |= 0x20000000;
            }
            if (other.hasSort()) {
                Sort value = other.getSort();
                if ((this.type_flag & 0x40000000) == 0x40000000 && this.sort != Sort.getDefaultInstance()) {
                    Sort.Builder builder = Sort.newBuilder(this.sort);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.sort = value;
                this.type_flag |= 0x40000000;
            }
            // For appearance, the presence test on this builder uses the sign bit of type_flag.
            if (other.hasAppearance()) {
                Appearance value = other.getAppearance();
                if ((this.type_flag & 0x80000000) == 0x80000000 && this.appearance != Appearance.getDefaultInstance()) {
                    Appearance.Builder builder = Appearance.newBuilder(this.appearance);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.appearance = value;
                this.type_flag |= 0x80000000;
            }
            // From here on, presence is read from and written to message_flag.
            if (other.hasStatus()) {
                Status value = other.getStatus();
                if ((this.message_flag & 0x1) == 0x1 && this.status != Status.getDefaultInstance()) {
                    Status.Builder builder = Status.newBuilder(this.status);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.status = value;
                this.message_flag |= 0x1;
            }
            if (other.hasNetwork()) {
                Network value = other.getNetwork();
                if ((this.message_flag & 0x2) == 0x2 && this.network != Network.getDefaultInstance()) {
                    Network.Builder builder = Network.newBuilder(this.network);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.network = value;
                this.message_flag |= 0x2;
            }
            if (other.hasPosition()) {
                Position value = other.getPosition();
                if ((this.message_flag & 0x4) == 0x4 && this.position != Position.getDefaultInstance()) {
                    Position.Builder builder = Position.newBuilder(this.position);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.position = value;
                this.message_flag |= 0x4;
            }
            if (other.hasProfile()) {
                Profile value = other.getProfile();
                if ((this.message_flag & 0x8) == 0x8 && this.profile != Profile.getDefaultInstance()) {
                    Profile.Builder builder = Profile.newBuilder(this.profile);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.profile = value;
                this.message_flag |= 0x8;
            }
            if (other.hasMonitor()) {
                Monitor value = other.getMonitor();
                if ((this.message_flag & 0x10) == 0x10 && this.monitor != Monitor.getDefaultInstance()) {
                    Monitor.Builder builder = Monitor.newBuilder(this.monitor);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.monitor = value;
                this.message_flag |= 0x10;
            }
            if (other.hasLayout()) {
                Layout value = other.getLayout();
                if ((this.message_flag & 0x20) == 0x20 && this.layout != Layout.getDefaultInstance()) {
                    Layout.Builder builder = Layout.newBuilder(this.layout);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.layout = value;
                this.message_flag |= 0x20;
            }
            if (other.hasSession2()) {
                Session2 value = other.getSession2();
                if ((this.message_flag & 0x40) == 0x40 && this.session2 != Session2.getDefaultInstance()) {
                    Session2.Builder builder = Session2.newBuilder(this.session2);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.session2 = value;
                this.message_flag |= 0x40;
            }
            if (other.hasTheme()) {
                Theme value = other.getTheme();
                if ((this.message_flag & 0x80) == 0x80 && this.theme != Theme.getDefaultInstance()) {
                    Theme.Builder builder = Theme.newBuilder(this.theme);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.theme = value;
                this.message_flag |= 0x80;
            }
            if (other.hasFormat()) {
                Format value = other.getFormat();
                if ((this.message_flag & 0x100) == 0x100 && this.format != Format.getDefaultInstance()) {
                    Format.Builder builder = Format.newBuilder(this.format);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.format = value;
                this.message_flag |= 0x100;
            }
            if (other.hasCookie()) {
                Cookie value = other.getCookie();
                if ((this.message_flag & 0x200) == 0x200 && this.cookie != Cookie.getDefaultInstance()) {
                    Cookie.Builder builder = Cookie.newBuilder(this.cookie);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.cookie = value;
                this.message_flag |= 0x200;
            }
            if (other.hasRegistration()) {
                Registration value = other.getRegistration();
                if ((this.message_flag & 0x400) == 0x400 && this.registration != Registration.getDefaultInstance()) {
                    Registration.Builder builder = Registration.newBuilder(this.registration);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.registration = value;
                this.message_flag |= 0x400;
            }
            // Field 60 follows the same rule, assigning language and ORing bit 0x800 directly.
            if (other.hasLanguage()) {
                Language value = other.getLanguage();
                if ((this.message_flag & 0x800) == 0x800 && this.language != Language.getDefaultInstance()) {
                    Language.Builder builder = Language.newBuilder(this.language);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.language = value;
                this.message_flag |= 0x800;
            }
            if (other.hasMetrics()) {
                Metrics value = other.getMetrics();
                if ((this.message_flag & 0x1000) == 0x1000 && this.metrics != Metrics.getDefaultInstance()) {
                    Metrics.Builder builder = Metrics.newBuilder(this.metrics);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.metrics = value;
                this.message_flag |= 0x1000;
            }
            if (other.hasBackup()) {
                Backup value = other.getBackup();
                if ((this.message_flag & 0x2000) == 0x2000 && this.backup != Backup.getDefaultInstance()) {
                    Backup.Builder builder = Backup.newBuilder(this.backup);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.backup = value;
                this.message_flag |= 0x2000;
            }
            if (other.hasRange()) {
                Range value = other.getRange();
                if ((this.message_flag & 0x4000) == 0x4000 && this.range != Range.getDefaultInstance()) {
                    Range.Builder builder = Range.newBuilder(this.range);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.range = value;
                this.message_flag |= 0x4000;
            }
            if (other.hasSync()) {
                Sync value = other.getSync();
                if ((this.message_flag & 0x8000) == 0x8000 && this.sync != Sync.getDefaultInstance()) {
                    Sync.Builder builder = Sync.newBuilder(this.sync);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.sync = value;
                this.message_flag |= 0x8000;
            }
            if (other.hasWidget()) {
                Widget value = other.getWidget();
                if ((this.message_flag & 0x10000) == 0x10000 && this.widget != Widget.getDefaultInstance()) {
                    Widget.Builder builder = Widget.newBuilder(this.widget);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.widget = value;
                this.message_flag |= 0x10000;
            }
            if (other.hasCrash()) {
                Crash value = other.getCrash();
                if ((this.message_flag & 0x20000) == 0x20000 && this.crash != Crash.getDefaultInstance()) {
                    Crash.Builder builder = Crash.newBuilder(this.crash);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.crash = value;
                this.message_flag |= 0x20000;
            }
            if (other.hasMember()) {
                Member value = other.getMember();
                if ((this.message_flag & 0x40000) == 0x40000 && this.member != Member.getDefaultInstance()) {
                    Member.Builder builder = Member.newBuilder(this.member);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.member = value;
                this.message_flag |= 0x40000;
            }
            if (other.hasOption()) {
                Option value = other.getOption();
                if ((this.message_flag & 0x80000) == 0x80000 && this.option != Option.getDefaultInstance()) {
                    Option.Builder builder = Option.newBuilder(this.option);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.option = value;
                this.message_flag |= 0x80000;
            }
            if (other.hasMemo()) {
                Memo value = other.getMemo();
                if ((this.message_flag & 0x100000) == 0x100000 && this.memo != Memo.getDefaultInstance()) {
                    Memo.Builder builder = Memo.newBuilder(this.memo);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.memo = value;
                this.message_flag |= 0x100000;
            }
            if (other.hasPreference()) {
                Preference value = other.getPreference();
                if ((this.message_flag & 0x200000) == 0x200000 && this.preference != Preference.getDefaultInstance()) {
                    Preference.Builder builder = Preference.newBuilder(this.preference);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.preference = value;
                this.message_flag |= 0x200000;
            }
            if (other.hasScope()) {
                Scope value = other.getScope();
                if ((this.message_flag & 0x400000) == 0x400000 && this.scope != Scope.getDefaultInstance()) {
                    Scope.Builder builder = Scope.newBuilder(this.scope);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.scope = value;
                this.message_flag |= 0x400000;
            }
            if (other.hasHeader2()) {
                Header2 value = other.getHeader2();
                if ((this.message_flag & 0x800000) == 0x800000 && this.header2 != Header2.getDefaultInstance()) {
                    Header2.Builder builder = Header2.newBuilder(this.header2);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.header2 = value;
                this.message_flag |= 0x800000;
            }
            if (other.hasSetting()) {
                Setting value = other.getSetting();
                if ((this.message_flag & 0x1000000) == 0x1000000 && this.setting != Setting.getDefaultInstance()) {
                    Setting.Builder builder = Setting.newBuilder(this.setting);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.setting = value;
                this.message_flag |= 0x1000000;
            }
            if (other.hasContext()) {
                Context value = other.getContext();
                if ((this.message_flag & 0x2000000) == 0x2000000 && this.context != Context.getDefaultInstance()) {
                    Context.Builder builder = Context.newBuilder(this.context);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.context = value;
                this.message_flag |= 0x2000000;
            }
            if (other.hasCert()) {
                Cert value = other.getCert();
                if ((this.message_flag & 0x4000000) == 0x4000000 && this.cert != Cert.getDefaultInstance()) {
                    Cert.Builder builder = Cert.newBuilder(this.cert);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.cert = value;
                this.message_flag |= 0x4000000;
            }
            if (other.hasKey()) {
                Key value = other.getKey();
                if ((this.message_flag & 0x8000000) == 0x8000000 && this.key != Key.getDefaultInstance()) {
                    Key.Builder builder = Key.newBuilder(this.key);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.key = value;
                this.message_flag |= 0x8000000;
            }
            if (other.hasStatistic()) {
                Statistic value = other.getStatistic();
                if ((this.message_flag & 0x10000000) == 0x10000000 && this.statistic != Statistic.getDefaultInstance()) {
                    Statistic.Builder builder = Statistic.newBuilder(this.statistic);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.statistic = value;
                this.message_flag |= 0x10000000;
            }
            // Field 89 merges through Security2's builder, which is unrelated to security2 above.
            if (other.hasSecurity()) {
                Security2 value = other.getSecurity();
                if ((this.message_flag & 0x20000000) == 0x20000000 && this.security != Security2.getDefaultInstance()) {
                    Security2.Builder builder = Security2.newBuilder(this.security);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.security = value;
                this.message_flag |= 0x20000000;
            }
            if (other.hasEditor()) {
                Editor value = other.getEditor();
                if ((this.message_flag & 0x40000000) == 0x40000000 && this.editor != Editor.getDefaultInstance()) {
                    Editor.Builder builder = Editor.newBuilder(this.editor);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.editor = value;
                this.message_flag |= 0x40000000;
            }
            // Sign-bit test on message_flag for field 91.
            if (other.hasGreeting()) {
                Greeting value = other.getGreeting();
                if ((this.message_flag & 0x80000000) == 0x80000000 && this.greeting != Greeting.getDefaultInstance()) {
                    Greeting.Builder builder = Greeting.newBuilder(this.greeting);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.greeting = value;
                this.message_flag |= 0x80000000;
            }
            // From here on, presence is tracked in location_flag.
            if (other.hasRefs()) {
                References value = other.getRefs();
                if ((this.location_flag & 0x1) == 0x1 && this.refs != References.getDefaultInstance()) {
                    References.Builder builder = References.newBuilder(this.refs);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.refs = value;
                this.location_flag |= 0x1;
            }
            if (other.hasFilter()) {
                Filter value = other.getFilter();
                if ((this.location_flag & 0x2) == 0x2 && this.filter != Filter.getDefaultInstance()) {
                    Filter.Builder builder = Filter.newBuilder(this.filter);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.filter = value;
                this.location_flag |= 0x2;
            }
            if (other.hasFilter2()) {
                Filter2 value = other.getFilter2();
                if ((this.location_flag & 0x4) == 0x4 && this.filter2 != Filter2.getDefaultInstance()) {
                    Filter2.Builder builder = Filter2.newBuilder(this.filter2);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.filter2 = value;
                this.location_flag |= 0x4;
            }
            if (other.hasFilter3()) {
                Filter3 value = other.getFilter3();
                if ((this.location_flag & 0x8) == 0x8 && this.filter3 != Filter3.getDefaultInstance()) {
                    Filter3.Builder builder = Filter3.newBuilder(this.filter3);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.filter3 = value;
                this.location_flag |= 0x8;
            }
            if (other.hasFilter4()) {
                Filter4 value = other.getFilter4();
                if ((this.location_flag & 0x10) == 0x10 && this.filter4 != Filter4.getDefaultInstance()) {
                    Filter4.Builder builder = Filter4.newBuilder(this.filter4);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.filter4 = value;
                this.location_flag |= 0x10;
            }
            if (other.hasToken()) {
                Token value = other.getToken();
                if ((this.location_flag & 0x20) == 0x20 && this.token != Token.getDefaultInstance()) {
                    Token.Builder builder = Token.newBuilder(this.token);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.token = value;
                this.location_flag |= 0x20;
            }
            if (other.hasSession()) {
                Session value = other.getSession();
                if ((this.location_flag & 0x40) == 0x40 && this.session != Session.getDefaultInstance()) {
                    Session.Builder builder = Session.newBuilder(this.session);
                    builder.mergeFrom(value);
                    value = builder.buildPartial();
                }
                this.session = value;
                this.location_flag |= 0x40;
            }
            // rawData goes through setRawData, so a present rawData replaces this builder's value
            // outright with no merge.
            if (other.hasRawData()) {
                setRawData(other.getRawData());
            }
            return this;
        }

        /**
         * Rejects null with NullPointerException before touching any state, so a failed call
         * leaves the field and bit 0x1 unchanged. A repeated call replaces the value rather than
         * merging it.
         */
        public final Builder setDatabase(Database value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.database = value;
            this.type_flag |= 0x1;
            return this;
        }

        /**
         * Replaces field 2 and sets bit 0x2; null is rejected first.
         */
        public final Builder setMessage(Message value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.message = value;
            this.type_flag |= 0x2;
            return this;
        }

        /**
         * Replaces field 3 and sets bit 0x4.
         */
        public final Builder setLocation(Location2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.location = value;
            this.type_flag |= 0x4;
            return this;
        }

        /**
         * Replaces field 4 and sets bit 0x8.
         */
        public final Builder setUser(User value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.user = value;
            this.type_flag |= 0x8;
            return this;
        }

        /**
         * Replaces field 5 and sets bit 0x10.
         */
        public final Builder setServer(Server value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.server = value;
            this.type_flag |= 0x10;
            return this;
        }

        /**
         * Replaces field 6 and sets bit 0x20.
         */
        public final Builder setRegion(Region value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.region = value;
            this.type_flag |= 0x20;
            return this;
        }

        /**
         * Takes a Security3 for field 7 and sets bit 0x40.
         */
        public final Builder setSecurity2(Security3 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.security2 = value;
            this.type_flag |= 0x40;
            return this;
        }

        /**
         * Replaces field 8 and sets bit 0x80.
         */
        public final Builder setUsage(Usage value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.usage = value;
            this.type_flag |= 0x80;
            return this;
        }

        /**
         * Replaces field 9 and sets bit 0x100.
         */
        public final Builder setStorage(Storage value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.storage = value;
            this.type_flag |= 0x100;
            return this;
        }

        /**
         * Replaces field 10 and sets bit 0x200.
         */
        public final Builder setWeb(Web value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.web = value;
            this.type_flag |= 0x200;
            return this;
        }

        /**
         * Replaces field 11 and sets bit 0x400.
         */
        public final Builder setSync2(Sync2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.sync2 = value;
            this.type_flag |= 0x400;
            return this;
        }

        /**
         * Replaces field 12 and sets bit 0x800.
         */
        public final Builder setNetwork3(Network3 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.network3 = value;
            this.type_flag |= 0x800;
            return this;
        }

        /**
         * Replaces field 13 and sets bit 0x1000.
         */
        public final Builder setTime(Time value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.time = value;
            this.type_flag |= 0x1000;
            return this;
        }

        /**
         * Replaces field 14 and sets bit 0x2000.
         */
        public final Builder setLocale(Locale2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.locale = value;
            this.type_flag |= 0x2000;
            return this;
        }

        /**
         * Replaces field 15 and sets bit 0x4000.
         */
        public final Builder setWallpaper(Wallpaper value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.wallpaper = value;
            this.type_flag |= 0x4000;
            return this;
        }

        /**
         * Replaces field 16 and sets bit 0x8000.
         */
        public final Builder setWindow(Window value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.window = value;
            this.type_flag |= 0x8000;
            return this;
        }

        /**
         * Replaces field 18 and sets bit 0x10000.
         */
        public final Builder setPrivacy2(Privacy2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.privacy2 = value;
            this.type_flag |= 0x10000;
            return this;
        }

        /**
         * Replaces field 19 and sets bit 0x20000.
         */
        public final Builder setWorkspace(Workspace value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.workspace = value;
            this.type_flag |= 0x20000;
            return this;
        }

        /**
         * Replaces field 20 and sets bit 0x40000.
         */
        public final Builder setPayment(Payment value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.payment = value;
            this.type_flag |= 0x40000;
            return this;
        }

        /**
         * Replaces field 23 and sets bit 0x80000.
         */
        public final Builder setPointer(Pointer value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.pointer = value;
            this.type_flag |= 0x80000;
            return this;
        }

        /**
         * Replaces field 31 and sets bit 0x100000.
         */
        public final Builder setSchedule(Schedule value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.schedule = value;
            this.type_flag |= 0x100000;
            return this;
        }

        /**
         * Replaces field 32 and sets bit 0x200000.
         */
        public final Builder setNotification(Notification2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.notification = value;
            this.type_flag |= 0x200000;
            return this;
        }

        /**
         * Replaces field 33 and sets bit 0x400000.
         */
        public final Builder setRegister(Register value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.register = value;
            this.type_flag |= 0x400000;
            return this;
        }

        /**
         * Replaces field 34 and sets bit 0x800000.
         */
        public final Builder setRequest(Request value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.request = value;
            this.type_flag |= 0x800000;
            return this;
        }

        /**
         * Replaces field 35 and sets bit 0x1000000.
         */
        public final Builder setFont(Font value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.font = value;
            this.type_flag |= 0x1000000;
            return this;
        }

        /**
         * Replaces field 36 and sets bit 0x2000000.
         */
        public final Builder setDsp(Dsp value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.dsp = value;
            this.type_flag |= 0x2000000;
            return this;
        }

        /**
         * Replaces field 37 and sets bit 0x4000000.
         */
        public final Builder setPlugin(Plugin value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.plugin = value;
            this.type_flag |= 0x4000000;
            return this;
        }

        /**
         * Replaces field 38 and sets bit 0x8000000.
         */
        public final Builder setSvc(Svc value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.svc = value;
            this.type_flag |= 0x8000000;
            return this;
        }

        /**
         * Replaces field 39 and sets bit 0x10000000.
         */
        public final Builder setMailbox(Mailbox value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.mailbox = value;
            this.type_flag |= 0x10000000;
            return this;
        }

        /**
         * Replaces field 40 and sets bit 0x20000000.
         */
        public final Builder setImport3(Import3 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.import3 = value;
            this.type_flag |= 0x20000000;
            return this;
        }

        /**
         * Replaces field 41 and sets bit 0x40000000.
         */
        public final Builder setSort(Sort value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.sort = value;
            this.type_flag |= 0x40000000;
            return this;
        }

        /**
         * Replaces field 42 and sets the sign bit 0x80000000, which makes type_flag negative.
         */
        public final Builder setAppearance(Appearance value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.appearance = value;
            this.type_flag |= 0x80000000;
            return this;
        }

        /**
         * Replaces field 43 and sets bit 0x1 of message_flag.
         */
        public final Builder setStatus(Status value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.status = value;
            this.message_flag |= 0x1;
            return this;
        }

        /**
         * Replaces field 45 and sets message_flag bit 0x2.
         */
        public final Builder setNetwork(Network value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.network = value;
            this.message_flag |= 0x2;
            return this;
        }

        /**
         * Replaces field 46 and sets message_flag bit 0x4.
         */
        public final Builder setPosition(Position value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.position = value;
            this.message_flag |= 0x4;
            return this;
        }

        /**
         * Replaces field 47 and sets message_flag bit 0x8.
         */
        public final Builder setProfile(Profile value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.profile = value;
            this.message_flag |= 0x8;
            return this;
        }

        /**
         * Replaces field 48 and sets message_flag bit 0x10.
         */
        public final Builder setMonitor(Monitor value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.monitor = value;
            this.message_flag |= 0x10;
            return this;
        }

        /**
         * Replaces field 54 and sets message_flag bit 0x20.
         */
        public final Builder setLayout(Layout value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.layout = value;
            this.message_flag |= 0x20;
            return this;
        }

        /**
         * Replaces field 55 and sets message_flag bit 0x40.
         */
        public final Builder setSession2(Session2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.session2 = value;
            this.message_flag |= 0x40;
            return this;
        }

        /**
         * Replaces field 56 and sets message_flag bit 0x80.
         */
        public final Builder setTheme(Theme value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.theme = value;
            this.message_flag |= 0x80;
            return this;
        }

        /**
         * Replaces field 57 and sets message_flag bit 0x100.
         */
        public final Builder setFormat(Format value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.format = value;
            this.message_flag |= 0x100;
            return this;
        }

        /**
         * Replaces field 58 and sets message_flag bit 0x200.
         */
        public final Builder setCookie(Cookie value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.cookie = value;
            this.message_flag |= 0x200;
            return this;
        }

        /**
         * Replaces field 59 and sets message_flag bit 0x400.
         */
        public final Builder setRegistration(Registration value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.registration = value;
            this.message_flag |= 0x400;
            return this;
        }

        /**
         * Replaces field 61 and sets message_flag bit 0x1000. Bit 0x800 for field 60 is written
         * only by mergeFrom and by the parse loop.
         */
        public final Builder setMetrics(Metrics value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.metrics = value;
            this.message_flag |= 0x1000;
            return this;
        }

        /**
         * Replaces field 63 and sets message_flag bit 0x2000.
         */
        public final Builder setBackup(Backup value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.backup = value;
            this.message_flag |= 0x2000;
            return this;
        }

        /**
         * Replaces field 64 and sets message_flag bit 0x4000.
         */
        public final Builder setRange(Range value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.range = value;
            this.message_flag |= 0x4000;
            return this;
        }

        /**
         * Replaces field 65 and sets message_flag bit 0x8000.
         */
        public final Builder setSync(Sync value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.sync = value;
            this.message_flag |= 0x8000;
            return this;
        }

        /**
         * Replaces field 66 and sets message_flag bit 0x10000.
         */
        public final Builder setWidget(Widget value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.widget = value;
            this.message_flag |= 0x10000;
            return this;
        }

        /**
         * Replaces field 67 and sets message_flag bit 0x20000.
         */
        public final Builder setCrash(Crash value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.crash = value;
            this.message_flag |= 0x20000;
            return this;
        }

        /**
         * Replaces field 68 and sets message_flag bit 0x40000.
         */
        public final Builder setMember(Member value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.member = value;
            this.message_flag |= 0x40000;
            return this;
        }

        /**
         * Replaces field 69 and sets message_flag bit 0x80000.
         */
        public final Builder setOption(Option value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.option = value;
            this.message_flag |= 0x80000;
            return this;
        }

        /**
         * Replaces field 80 and sets message_flag bit 0x100000.
         */
        public final Builder setMemo(Memo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.memo = value;
            this.message_flag |= 0x100000;
            return this;
        }

        /**
         * Replaces field 81 and sets message_flag bit 0x200000.
         */
        public final Builder setPreference(Preference value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.preference = value;
            this.message_flag |= 0x200000;
            return this;
        }

        /**
         * Replaces field 82 and sets message_flag bit 0x400000.
         */
        public final Builder setScope(Scope value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.scope = value;
            this.message_flag |= 0x400000;
            return this;
        }

        /**
         * Replaces field 83 and sets message_flag bit 0x800000.
         */
        public final Builder setHeader2(Header2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.header2 = value;
            this.message_flag |= 0x800000;
            return this;
        }

        /**
         * Replaces field 84 and sets message_flag bit 0x1000000.
         */
        public final Builder setSetting(Setting value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.setting = value;
            this.message_flag |= 0x1000000;
            return this;
        }

        /**
         * Replaces field 85 and sets message_flag bit 0x2000000.
         */
        public final Builder setContext(Context value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.context = value;
            this.message_flag |= 0x2000000;
            return this;
        }

        /**
         * Replaces field 86 and sets message_flag bit 0x4000000.
         */
        public final Builder setCert(Cert value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.cert = value;
            this.message_flag |= 0x4000000;
            return this;
        }

        /**
         * Replaces field 87 and sets message_flag bit 0x8000000.
         */
        public final Builder setKey(Key value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.key = value;
            this.message_flag |= 0x8000000;
            return this;
        }

        /**
         * Replaces field 88 and sets message_flag bit 0x10000000.
         */
        public final Builder setStatistic(Statistic value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.statistic = value;
            this.message_flag |= 0x10000000;
            return this;
        }

        /**
         * Takes a Security2 for field 89 and sets message_flag bit 0x20000000.
         */
        public final Builder setSecurity(Security2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.security = value;
            this.message_flag |= 0x20000000;
            return this;
        }

        /**
         * Replaces field 90 and sets message_flag bit 0x40000000.
         */
        public final Builder setEditor(Editor value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.editor = value;
            this.message_flag |= 0x40000000;
            return this;
        }

        /**
         * Replaces field 91 and sets the sign bit of message_flag.
         */
        public final Builder setGreeting(Greeting value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.greeting = value;
            this.message_flag |= 0x80000000;
            return this;
        }

        /**
         * Replaces field 92 and sets location_flag bit 0x1.
         */
        public final Builder setRefs(References value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.refs = value;
            this.location_flag |= 0x1;
            return this;
        }

        /**
         * Replaces field 130 and sets location_flag bit 0x2.
         */
        public final Builder setFilter(Filter value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.filter = value;
            this.location_flag |= 0x2;
            return this;
        }

        /**
         * Replaces field 131 and sets location_flag bit 0x4.
         */
        public final Builder setFilter2(Filter2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.filter2 = value;
            this.location_flag |= 0x4;
            return this;
        }

        /**
         * Replaces field 132 and sets location_flag bit 0x8.
         */
        public final Builder setFilter3(Filter3 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.filter3 = value;
            this.location_flag |= 0x8;
            return this;
        }

        /**
         * Replaces field 133 and sets location_flag bit 0x10.
         */
        public final Builder setFilter4(Filter4 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.filter4 = value;
            this.location_flag |= 0x10;
            return this;
        }

        /**
         * Replaces field 135 and sets location_flag bit 0x20.
         */
        public final Builder setToken(Token value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.token = value;
            this.location_flag |= 0x20;
            return this;
        }

        /**
         * Replaces field 136 and sets location_flag bit 0x40.
         */
        public final Builder setSession(Session value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.session = value;
            this.location_flag |= 0x40;
            return this;
        }

        /**
         * Sets bit 0x80 before storing the value, but only after the null check, so a null
         * argument still leaves both unchanged.
         */
        public final Builder setRawData(c.a.f.a.b.b value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.location_flag |= 0x80;
            this.rawData = value;
            return this;
        }

        /**
         * Runs buildPartial and then the initialization check. Because isInitialized returns true
         * for every Settings2, the throw of c.a.f.a.b.a.a_2.a(result) is not reached, and the
         * result equals what buildPartial returns.
         */
        public final Settings2 build() {
            Settings2 result = buildPartial();
            if (!result.isInitialized()) {
                throw c.a.f.a.b.a.a_2.a(result);
            }
            return result;
        }

        /**
         * Reads from input into this builder and returns it under the parent's a_2 type. It
         * matches a_5 except for the declared return type.
         */
        @Override
        public final c.a.f.a.b.a.a_2 a(c.a.f.a.b.c_2 input, c.a.f.a.b.e_2 registry) throws IOException {
            mergeFromStream(input, registry);
            return this;
        }

        /**
         * Same parse as the method above, typed for the parent's h_2.a contract.
         */
        @Override
        public final c.a.f.a.b.h_2.a a_5(c.a.f.a.b.c_2 input, c.a.f.a.b.e_2 registry) throws IOException {
            mergeFromStream(input, registry);
            return this;
        }

        /**
         * Creates a record through the builder constructor and copies all 72 field references
         * whether or not their bits are set, so unset fields carry the builder's defaults. The
         * flag words are rebuilt bit by bit, which makes the result's words equal to the
         * builder's. Later setter calls on the builder replace its own slots and leave the
         * returned record unchanged, though both share the nested values copied here.
         */
        public final Settings2 buildPartial() {
            Settings2 result = new Settings2(this);
            // The builder's three words are read once into locals before any field is copied.
            int fromTypeFlag = this.type_flag;
            int fromMessageFlag = this.message_flag;
            int fromLocationFlag = this.location_flag;
            // Example: with a builder type_flag of 0x5 (database and location set), bits 0x1 and
            // 0x4 pass their tests and toTypeFlag ends as 0x5.
            int toTypeFlag = 0;
            if ((fromTypeFlag & 0x1) == 0x1) {
                toTypeFlag |= 0x1;
            }
            // The reference is copied regardless of the bit; with the bit clear, this is the
            // Database default instance.
            result.database = this.database;
            if ((fromTypeFlag & 0x2) == 0x2) {
                toTypeFlag |= 0x2;
            }
            result.message = this.message;
            if ((fromTypeFlag & 0x4) == 0x4) {
                toTypeFlag |= 0x4;
            }
            result.location = this.location;
            if ((fromTypeFlag & 0x8) == 0x8) {
                toTypeFlag |= 0x8;
            }
            result.user = this.user;
            if ((fromTypeFlag & 0x10) == 0x10) {
                toTypeFlag |= 0x10;
            }
            result.server = this.server;
            if ((fromTypeFlag & 0x20) == 0x20) {
                toTypeFlag |= 0x20;
            }
            result.region = this.region;
            if ((fromTypeFlag & 0x40) == 0x40) {
                toTypeFlag |= 0x40;
            }
            result.security2 = this.security2;
            if ((fromTypeFlag & 0x80) == 0x80) {
                toTypeFlag |= 0x80;
            }
            result.usage = this.usage;
            if ((fromTypeFlag & 0x100) == 0x100) {
                toTypeFlag |= 0x100;
            }
            result.storage = this.storage;
            if ((fromTypeFlag & 0x200) == 0x200) {
                toTypeFlag |= 0x200;
            }
            result.web = this.web;
            if ((fromTypeFlag & 0x400) == 0x400) {
                toTypeFlag |= 0x400;
            }
            result.sync2 = this.sync2;
            if ((fromTypeFlag & 0x800) == 0x800) {
                toTypeFlag |= 0x800;
            }
            result.network3 = this.network3;
            if ((fromTypeFlag & 0x1000) == 0x1000) {
                toTypeFlag |= 0x1000;
            }
            result.time = this.time;
            if ((fromTypeFlag & 0x2000) == 0x2000) {
                toTypeFlag |= 0x2000;
            }
            result.locale = this.locale;
            if ((fromTypeFlag & 0x4000) == 0x4000) {
                toTypeFlag |= 0x4000;
            }
            result.wallpaper = this.wallpaper;
            if ((fromTypeFlag & 0x8000) == 0x8000) {
                toTypeFlag |= 0x8000;
            }
            result.window = this.window;
            // Bit 0x10000 for field 18 carries over unchanged.
            if ((fromTypeFlag & 0x10000) == 0x10000) {
                toTypeFlag |= 0x10000;
            }
            result.privacy2 = this.privacy2;
            if ((fromTypeFlag & 0x20000) == 0x20000) {
                toTypeFlag |= 0x20000;
            }
            result.workspace = this.workspace;
            if ((fromTypeFlag & 0x40000) == 0x40000) {
                toTypeFlag |= 0x40000;
            }
            result.payment = this.payment;
            if ((fromTypeFlag & 0x80000) == 0x80000) {
                toTypeFlag |= 0x80000;
            }
            result.pointer = this.pointer;
            if ((fromTypeFlag & 0x100000) == 0x100000) {
                toTypeFlag |= 0x100000;
            }
            result.schedule = this.schedule;
            if ((fromTypeFlag & 0x200000) == 0x200000) {
                toTypeFlag |= 0x200000;
            }
            result.notification = this.notification;
            if ((fromTypeFlag & 0x400000) == 0x400000) {
                toTypeFlag |= 0x400000;
            }
            result.register = this.register;
            if ((fromTypeFlag & 0x800000) == 0x800000) {
                toTypeFlag |= 0x800000;
            }
            result.request = this.request;
            if ((fromTypeFlag & 0x1000000) == 0x1000000) {
                toTypeFlag |= 0x1000000;
            }
            result.font = this.font;
            if ((fromTypeFlag & 0x2000000) == 0x2000000) {
                toTypeFlag |= 0x2000000;
            }
            result.dsp = this.dsp;
            if ((fromTypeFlag & 0x4000000) == 0x4000000) {
                toTypeFlag |= 0x4000000;
            }
            result.plugin = this.plugin;
            if ((fromTypeFlag & 0x8000000) == 0x8000000) {
                toTypeFlag |= 0x8000000;
            }
            result.svc = this.svc;
            if ((fromTypeFlag & 0x10000000) == 0x10000000) {
                toTypeFlag |= 0x10000000;
            }
            result.mailbox = this.mailbox;
            if ((fromTypeFlag & 0x20000000) == 0x20000000) {
                toTypeFlag |= 0x20000000;
            }
            result.import3 = this.import3;
            if ((fromTypeFlag & 0x40000000) == 0x40000000) {
                toTypeFlag |= 0x40000000;
            }
            result.sort = this.sort;
            // Sign-bit test; when it passes, toTypeFlag becomes negative, matching a builder
            // type_flag that was negative.
            if ((fromTypeFlag & 0x80000000) == 0x80000000) {
                toTypeFlag |= 0x80000000;
            }
            result.appearance = this.appearance;
            // The second word is rebuilt separately and starts from 0.
            int toMessageFlag = 0;
            if ((fromMessageFlag & 0x1) == 0x1) {
                toMessageFlag |= 0x1;
            }
            result.status = this.status;
            if ((fromMessageFlag & 0x2) == 0x2) {
                toMessageFlag |= 0x2;
            }
            result.network = this.network;
            if ((fromMessageFlag & 0x4) == 0x4) {
                toMessageFlag |= 0x4;
            }
            result.position = this.position;
            if ((fromMessageFlag & 0x8) == 0x8) {
                toMessageFlag |= 0x8;
            }
            result.profile = this.profile;
            if ((fromMessageFlag & 0x10) == 0x10) {
                toMessageFlag |= 0x10;
            }
            result.monitor = this.monitor;
            if ((fromMessageFlag & 0x20) == 0x20) {
                toMessageFlag |= 0x20;
            }
            result.layout = this.layout;
            if ((fromMessageFlag & 0x40) == 0x40) {
                toMessageFlag |= 0x40;
            }
            result.session2 = this.session2;
            if ((fromMessageFlag & 0x80) == 0x80) {
                toMessageFlag |= 0x80;
            }
            result.theme = this.theme;
            if ((fromMessageFlag & 0x100) == 0x100) {
                toMessageFlag |= 0x100;
            }
            result.format = this.format;
            if ((fromMessageFlag & 0x200) == 0x200) {
                toMessageFlag |= 0x200;
            }
            result.cookie = this.cookie;
            if ((fromMessageFlag & 0x400) == 0x400) {
                toMessageFlag |= 0x400;
            }
            result.registration = this.registration;
            // Bit 0x800 for field 60 is copied the same way, whether it came from mergeFrom or
            // from parsing.
            if ((fromMessageFlag & 0x800) == 0x800) {
                toMessageFlag |= 0x800;
            }
            result.language = this.language;
            if ((fromMessageFlag & 0x1000) == 0x1000) {
                toMessageFlag |= 0x1000;
            }
            result.metrics = this.metrics;
            if ((fromMessageFlag & 0x2000) == 0x2000) {
                toMessageFlag |= 0x2000;
            }
            result.backup = this.backup;
            if ((fromMessageFlag & 0x4000) == 0x4000) {
                toMessageFlag |= 0x4000;
            }
            result.range = this.range;
            if ((fromMessageFlag & 0x8000) == 0x8000) {
                toMessageFlag |= 0x8000;
            }
            result.sync = this.sync;
            if ((fromMessageFlag & 0x10000) == 0x10000) {
                toMessageFlag |= 0x10000;
            }
            result.widget = this.widget;
            if ((fromMessageFlag & 0x20000) == 0x20000) {
                toMessageFlag |= 0x20000;
            }
            result.crash = this.crash;
            if ((fromMessageFlag & 0x40000) == 0x40000) {
                toMessageFlag |= 0x40000;
            }
            result.member = this.member;
            if ((fromMessageFlag & 0x80000) == 0x80000) {
                toMessageFlag |= 0x80000;
            }
            result.option = this.option;
            if ((fromMessageFlag & 0x100000) == 0x100000) {
                toMessageFlag |= 0x100000;
            }
            result.memo = this.memo;
            if ((fromMessageFlag & 0x200000) == 0x200000) {
                toMessageFlag |= 0x200000;
            }
            result.preference = this.preference;
            if ((fromMessageFlag & 0x400000) == 0x400000) {
                toMessageFlag |= 0x400000;
            }
            result.scope = this.scope;
            if ((fromMessageFlag & 0x800000) == 0x800000) {
                toMessageFlag |= 0x800000;
            }
            result.header2 = this.header2;
            if ((fromMessageFlag & 0x1000000) == 0x1000000) {
                toMessageFlag |= 0x1000000;
            }
            result.setting = this.setting;
            if ((fromMessageFlag & 0x2000000) == 0x2000000) {
                toMessageFlag |= 0x2000000;
            }
            result.context = this.context;
            if ((fromMessageFlag & 0x4000000) == 0x4000000) {
                toMessageFlag |= 0x4000000;
            }
            result.cert = this.cert;
            if ((fromMessageFlag & 0x8000000) == 0x8000000) {
                toMessageFlag |= 0x8000000;
            }
            result.key = this.key;
            if ((fromMessageFlag & 0x10000000) == 0x10000000) {
                toMessageFlag |= 0x10000000;
            }
            result.statistic = this.statistic;
            if ((fromMessageFlag & 0x20000000) == 0x20000000) {
                toMessageFlag |= 0x20000000;
            }
            result.security = this.security;
            if ((fromMessageFlag & 0x40000000) == 0x40000000) {
                toMessageFlag |= 0x40000000;
            }
            result.editor = this.editor;
            if ((fromMessageFlag & 0x80000000) == 0x80000000) {
                toMessageFlag |= 0x80000000;
            }
            result.greeting = this.greeting;
            // The third word is rebuilt separately and starts from 0.
            int toLocationFlag = 0;
            if ((fromLocationFlag & 0x1) == 0x1) {
                toLocationFlag |= 0x1;
            }
            result.refs = this.refs;
            if ((fromLocationFlag & 0x2) == 0x2) {
                toLocationFlag |= 0x2;
            }
            result.filter = this.filter;
            if ((fromLocationFlag & 0x4) == 0x4) {
                toLocationFlag |= 0x4;
            }
            result.filter2 = this.filter2;
            if ((fromLocationFlag & 0x8) == 0x8) {
                toLocationFlag |= 0x8;
            }
            result.filter3 = this.filter3;
            if ((fromLocationFlag & 0x10) == 0x10) {
                toLocationFlag |= 0x10;
            }
            result.filter4 = this.filter4;
            if ((fromLocationFlag & 0x20) == 0x20) {
                toLocationFlag |= 0x20;
            }
            result.token = this.token;
            if ((fromLocationFlag & 0x40) == 0x40) {
                toLocationFlag |= 0x40;
            }
            result.session = this.session;
            // Bit 0x80 for rawData is the highest bit used in location_flag.
            if ((fromLocationFlag & 0x80) == 0x80) {
                toLocationFlag |= 0x80;
            }
            // rawData is copied as a reference like the nested fields.
            result.rawData = this.rawData;
            // The words are stored only after every field is set; the has methods and the size and
            // write passes depend on them.
            result.type_flag = toTypeFlag;
            result.message_flag = toMessageFlag;
            result.location_flag = toLocationFlag;
            return result;
        }

        /**
         * Returns a new builder through cloneBuilder rather than through Object.clone, so
         * CloneNotSupportedException is declared but never thrown.
         */
        @Override
        public final Object clone() throws CloneNotSupportedException {
            return cloneBuilder();
        }
    }
}
