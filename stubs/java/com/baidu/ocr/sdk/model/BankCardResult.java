// Stand-in for the Baidu OCR SDK's bank card result (com.baidu.ocr.sdk.model.BankCardResult).
package com.baidu.ocr.sdk.model;

/**
 * Nothing here fills these fields, unlike the SDK's parsed result.
 */
public class BankCardResult {
    public enum BankCardType {
        Unknown, Debit, Credit
    }

    private String bankCardNumber;
    private BankCardType bankCardType = BankCardType.Unknown;
    private String bankName;

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public BankCardType getBankCardType() {
        return bankCardType;
    }

    public String getBankName() {
        return bankName;
    }
}
