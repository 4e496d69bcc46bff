/*
 * Holds the parsed reply to a verification-code request, with the common envelope from ApiResponse
 * and the payload in the nested Data holder. Data carries a result code and text, an invite code,
 * and an int that controls whether the invite-code input is shown.
 */
package com.norlavio.cheersmall.ui.login.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;

public class ValidateCodeResult extends ApiResponse {



    public class Data implements Serializable {
        private int result;
        private String text;
        private String inviteCode;
        /**
         * An int rather than a boolean; it reads as 0 when unset.
         */
        private int showInviteCodeInput;

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public int getShowInviteCodeInput() {
            return showInviteCodeInput;
        }

        public void setShowInviteCodeInput(int showInviteCodeInput) {
            this.showInviteCodeInput = showInviteCodeInput;
        }

        public int   getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Null until set; readers must check it before use.
     */
    private Data data;

}
