/*
 * Lets the user edit one text value, either a nickname or a signature depending on the
 * "isNickName" extra, and returns the trimmed text as the "result" extra with RESULT_OK. onCreate
 * wires the views, fills the field from the intent extras and sets sum, the width limit that the
 * text watcher enforces on every edit. The watcher strips emoji, enables or disables the confirm
 * button and shows or hides the clear icon depending on whether the field is empty, and cuts the
 * last character once the width passes sum. Confirm then applies a minimum width of 4 through
 * getTextLength and a first-character check through stringFilter before finishing.
 */
package com.norlavio.cheersmall.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.utils.Eyes;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ReviseUserInfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView close_et_imgid;
    private RelativeLayout clear_et_rlid;
    private ImageView title_back_img;
    private EditText account_change_tv;
    private TextView reviser_sure_tv, reviser_userinfo_shuoming_tvid, reviser_name_tv;
    private FrameLayout reviser_back_layout;
    /**
     * Maximum width as the watcher counts it, where a character in U+4E00–U+9FA5 counts 2 and any
     * other character counts 1; it is 16 for a nickname and 30 for a signature.
     */
    public int sum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reviser_userinfo);
        Eyes.setStatusBarLightModeTwo(this, getResources().getColor(R.color.white_color));

        clear_et_rlid = ((RelativeLayout) findViewById(R.id.clear_et_rlid));
        clear_et_rlid.setOnClickListener(this);
        close_et_imgid = ((ImageView) findViewById(R.id.close_et_imgid));
        close_et_imgid.setOnClickListener(this);
        title_back_img = ((ImageView) findViewById(R.id.title_back_img));
        title_back_img.setOnClickListener(this);

        account_change_tv = ((EditText) findViewById(R.id.account_change_tv));
        account_change_tv.setFocusable(true);
        account_change_tv.setFocusableInTouchMode(true);
        // Focus is requested here so that the soft keyboard toggled at the end of onCreate types
        // into this field.
        account_change_tv.requestFocus();

        reviser_sure_tv = ((TextView) findViewById(R.id.reviser_sure_tv));
        reviser_sure_tv.setOnClickListener(this);

        reviser_userinfo_shuoming_tvid = ((TextView) findViewById(R.id.reviser_userinfo_shuoming_tvid));
        reviser_name_tv = ((TextView) findViewById(R.id.reviser_name_tv));
        reviser_back_layout = ((FrameLayout) findViewById(R.id.reviser_back_layout));
        reviser_back_layout.setOnClickListener(this);

        Intent intent = getIntent();
        String nickname = intent.getStringExtra("nickname");
        String signature = intent.getStringExtra("signature");
        boolean isNickName = intent.getBooleanExtra("isNickName",false);
        if (isNickName) {
            reviser_name_tv.setText("修改昵称");
            reviser_userinfo_shuoming_tvid.setText("以英文字母或汉字开头，限4-16个字符。(一个汉字为两个字符)");
            account_change_tv.setText(nickname);
            // Puts the cursor after the preset nickname so typing appends to it.
            account_change_tv.setSelection(nickname.length());
            sum = 16;
        } else {
            reviser_name_tv.setText("修改个性签名");
            reviser_userinfo_shuoming_tvid.setText("以英文字母或汉字开头，限30个字符。(一个汉字为两个字符)");
            account_change_tv.setText(TextUtils.isEmpty(signature) ? "" : signature);
            if (!TextUtils.isEmpty(signature)) {
                account_change_tv.setSelection(signature.length());
            }
            sum = 30;
        }

        account_change_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When emoji are found, the filtered text replaces the field content and the
                // cursor is then moved to the end of the new text.
                if (Utils.containsEmoji(s.toString())) {
                    ToastUtils.showToast(account_change_tv, "暂不支持该表情");
                    account_change_tv.setText(Utils.filterCharToNormal(s.toString()));
                    Editable etext = account_change_tv.getText();
                    if (etext instanceof Spannable) {
                        Spannable spanText = etext;
                        Selection.setSelection(spanText, spanText.length());
                    }
                }

                // Empty text disables confirm and hides the clear icon; this branch also runs when
                // the clear handler calls setText(""), which is how confirm gets disabled there.
                if (s.toString().length() == 0) {
                    reviser_sure_tv.setTextColor(reviser_sure_tv.getResources().getColor(R.color.color_FFE1E1E1));
                    reviser_sure_tv.setEnabled(false);
                    close_et_imgid.setVisibility(View.GONE);
                } else {
                    reviser_sure_tv.setTextColor(reviser_sure_tv.getResources().getColor(R.color.color_FF638FF8));
                    reviser_sure_tv.setEnabled(true);
                    close_et_imgid.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                int realLen = s.length();
                final int MAX_TEXT_COUNT = sum;//英文占1个字符，中文占2个字符
                Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]");
                Matcher matcher = pattern.matcher(account_change_tv.getText().toString());
                int zhNum = 0;

                // Each match is one character in U+4E00–U+9FA5; the pattern has no groups, so
                // groupCount is 0 and the inner loop adds exactly 1 per match.
                while (matcher.find()) {
                    for (int i = 0; i <= matcher.groupCount(); i++) {
                        zhNum++;
                    }
                }
                // Each ideograph adds 1 on top of its plain length; for example "你好ab" has realLen
                // 4 and zhNum 2, so actLen = 4 + 4 - 2 = 6.
                int actLen = (zhNum * 2) + (realLen - zhNum);
                // Fires as soon as actLen exceeds sum, for example at width 17 when editing a
                // nickname.
                if (actLen >= MAX_TEXT_COUNT + 1) {
                    ToastUtils.showToast(account_change_tv, "最多只能输入" + sum + "位!");
                    //删掉最后一个字符
                    s.delete(getNumber(s.length()), s.length());
                    // Only one character is removed per pass, and the shortened text is written
                    // back with the cursor placed at its end.
                    account_change_tv.setText(s);
                    account_change_tv.setSelection(s.length());
                }
            }
        });
        InputMethodUtils.toggleSoftInput(account_change_tv);
    }

    /**
     * For any non-negative len the condition is false, so this returns len - 1, the start index
     * that deletes just the last character.
     */
    private int getNumber(int len) {
        if (len - 1 >= len) {
            return getNumber(len - 1);
        } else {
            return len - 1;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initLabel() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_et_rlid:
            case R.id.close_et_imgid:
                // Clearing the text fires the watcher with empty text, which disables confirm and
                // hides the clear icon.
                account_change_tv.setText("");
                account_change_tv.setHint("");
                reviser_sure_tv.setTextColor(reviser_sure_tv.getResources().getColor(R.color.color_FFE1E1E1));
                close_et_imgid.setVisibility(View.GONE);
                break;
            case R.id.about_title_back_layout:
            case R.id.reviser_back_layout:
            case R.id.title_back_img:
                InputMethodUtils.hideSoftInput(ReviseUserInfoActivity.this);
                finish();
                break;
            case R.id.reviser_sure_tv:
                // Characters above code 255 count as 2, so "ab中" gives 3 + 1 = 4 and passes; this
                // minimum of 4 is checked in both nickname and signature mode.
                int length = ReviseUserInfoActivity.getTextLength(account_change_tv.getText().toString().trim());
                if (length < 4) {
                    ToastUtils.showToast(reviser_sure_tv, "昵称最少4个字符");
                    return;
                }
                // Only the first character of the untrimmed text is checked: stringFilter returns
                // it unchanged if it is an ASCII letter, an ASCII digit or in U+4E00–U+9FA5, and
                // returns empty otherwise, for example for a leading space or symbol, so the
                // comparison fails.
                String substring = account_change_tv.getText().toString().substring(0, 1);
                String s = stringFilter(substring);
                boolean equals = TextUtils.equals(substring, s);
                if (!equals) {
                    ToastUtils.showToast(reviser_sure_tv,"请以英文字母或汉字开头");
                    return;
                }
                Intent intent = new Intent();
                // The length check ran on the trimmed text, which is the text returned.
                intent.putExtra("result", account_change_tv.getText().toString().trim());
                setResult(RESULT_OK, intent);

                //关闭键盘
                InputMethodUtils.hideSoftInput(ReviseUserInfoActivity.this);
                finish();
                break;
        }
    }

    //判断字符的长度(中文2位,英文1位)
    public static int getTextLength(String text) {
        // Starts from the char count and adds 1 for each char whose code is above 255, so any
        // non-Latin-1 character counts as 2, not only CJK ones; empty text gives 0.
        int textLength = text.length();
        int length = textLength;
        for (int i = 0; i < textLength; i++) {
            if ((int) text.charAt(i) > 255) length++;
        }
        return length;
    }

    /**
     * 过滤特殊字符
     */
    public static String stringFilter(String string) throws PatternSyntaxException {
        // This class matches everything except ASCII letters, digits and U+4E00–U+9FA5; replaceAll
        // deletes those characters, and trim removes any surrounding whitespace.
        String str = "[^a-zA-Z0-9\\u4E00-\\u9FA5]";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(string);
        return m.replaceAll("").trim();//去空格

    }
}
