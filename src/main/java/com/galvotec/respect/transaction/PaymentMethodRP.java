/*
 * Read-only lists of payment options grouped as card, e-bank and mobile bank. Each entry is a Bank
 * with a code, a name and an image url. There are no setters or value-taking constructors, so the
 * fields are filled from outside this code and any list may be null.
 */
package com.galvotec.respect.transaction;

import java.util.List;

public class PaymentMethodRP {
    private List<Bank> card;
    private List<Bank> eBank;
    private List<Bank> mobileBank;

    public List<Bank> getCard() {
        return card;
    }

    public List<Bank> getEBank() {
        return eBank;
    }

    public List<Bank> getMobileBank() {
        return mobileBank;
    }

    public static class Bank {
        private String Bank_Code;
        private String Bank_Name;
        private String Image_Url;

        public String getBank_Code() {
            return Bank_Code;
        }

        public String getBank_Name() {
            return Bank_Name;
        }

        public String getImage_Url() {
            return Image_Url;
        }
    }
}
