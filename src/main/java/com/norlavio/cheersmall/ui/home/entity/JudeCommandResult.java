/*
 * Response type that adds one Data payload to what ApiResponse carries; Data holds a command type,
 * a message, a share-and-help link, an int status and a transferData string, each read and written
 * through plain accessors.
 */
package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;

public class JudeCommandResult extends ApiResponse {
    /**
     * Stays null until setData is called, so callers should check it before reading any Data
     * field.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each Data instance is tied to an enclosing JudeCommandResult and
     * cannot be created without one.
     */
    public class Data implements Serializable {
        private String commandType;
        private String message;
        private String shareAndHelpUrl;
        /**
         * Primitive int, so it reads 0 when never set rather than null.
         */
        private int status;
        private String transferData;

        public String getCommandType() {
            return commandType;
        }

        public String getMessage() {
            return message;
        }

        public String getShareAndHelpUrl() {
            return shareAndHelpUrl;
        }

        public int getStatus() {
            return status;
        }

        public String getTransferData() {
            return transferData;
        }

        public void setCommandType(String commandType) {
            this.commandType = commandType;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setShareAndHelpUrl(String shareAndHelpUrl) {
            this.shareAndHelpUrl = shareAndHelpUrl;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTransferData(String transferData) {
            this.transferData = transferData;
        }
    }
}
