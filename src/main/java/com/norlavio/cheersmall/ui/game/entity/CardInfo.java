/*
 * Describes one card by its id, number, image and answer flag, plus a flag that records whether it
 * is selected.
 */
package com.norlavio.cheersmall.ui.game.entity;

public class CardInfo {

    /**
     * An int here, unlike the String isAnswer in AnswerResultBean.
     */
    private int isAnswer;
    private int cardId;
    private int cardNum;
    private String cardImg;
    /**
     * Exposed through isSelected and setSelected, which form a bean property named selected; false
     * by default.
     */
    private boolean isSelected;

    public int getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(int isAnswer) {
        this.isAnswer = isAnswer;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public int getCardNum() {
        return cardNum;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public String getCardImg() {
        return cardImg;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
