/*
 * Builds a fixed, in-code directory of banks and their helpline entries, each wrapped in a
 * BankDetail object. getBanks adds every bank in the order written below. It uses the private
 * createBank helper, which sets the name, first helpline and second helpline through setters.
 */
package com.norrivio.bankdetails.banks;

import java.util.ArrayList;

/**
 * This class will manage all banks details and helpline numbers.
 */
public class BankRegistry {

    /**
     * This Method returns a list of all banks.
     *
     * @return list of banks , without null check.
     */
    public static ArrayList<BankDetail> getBanks() {
        // A new list is built on every call, so a caller that sorts or removes entries does not
        // change what later calls return.
        ArrayList<BankDetail> list = new ArrayList<>();
        // Entries keep this insertion order, which is not strictly alphabetical, so callers get it
        // unsorted. An empty second helpline marks a bank with only one entry.
        list.add(createBank("Axis Bank", "09225892258", ""));
        list.add(createBank("Andhra Bank", "09223011300", ""));
        list.add(createBank("Allahabad bank", "09224150150", ""));
        list.add(createBank("Bandhan Bank", "18002588181", ""));
        list.add(createBank("Bank of baroda(BOB)", "09223011311", ""));
        // Values are stored exactly as written, so trailing spaces such as the one after this
        // first number stay in the string; trim before comparing or parsing.
        list.add(createBank("Bank of India(BOI)", "09015135135 ", "02233598548"));
        list.add(createBank("Bank of Maharastra (BOM)", "1802334526", ""));
        list.add(createBank("Bhartiya Mahila Bank", "09212438888", ""));
        list.add(createBank("Canara Bank", "09289292892", ""));
        list.add(createBank("Catholic Syrian Bank (CSB)", "09895923000", ""));
        list.add(createBank("Central Bank of India", "09222250000", ""));
        // Not every helpline is a plain number: some, like this one, hold SMS instruction text, so
        // code that parses or dials these values must handle free text.
        list.add(createBank("Citi Bank", "Type “BAL Last four digits of ATM Card” & Send to 9880752484 or 52484", ""));
        list.add(createBank("Dena Bank (DB)", "09289356677 ", "09278656677"));
        list.add(createBank("Dhanlaxmi Bank", "08067747700", ""));
        list.add(createBank("Development Credit Bank", "7506660011", ""));
        list.add(createBank("Federal Bank", "8431900900", ""));
        list.add(createBank("Indian Overseas Bank (IOB)", "04442220004", ""));
        list.add(createBank("HDFC Bank", "18002703333", ""));
        list.add(createBank("ICICI Bank", "02230256767", ""));
        list.add(createBank("Indian Bank", "09289592895", ""));
        list.add(createBank("IDBI Bank", "09212993399", ""));
        list.add(createBank("ING Vysya Bank", "Type BAL & Send it to 5607099", ""));
        list.add(createBank("Indusland Bank ", "Type BAL and Send it to 9212299955", ""));
        list.add(createBank("Karnataka Bank", "18004251445", ""));
        list.add(createBank("Karur Vysya Bank(KVB)", "09266292666", ""));
        list.add(createBank("Kerala Gramin Bank", "9015800400", ""));
        list.add(createBank("Kotak Mahindra Bank", "18002740110", ""));
        list.add(createBank("Nainital Bank ", "NTBLBal and send it to 56363.", ""));
        list.add(createBank("Oriental Bank Of Commerce (OBC)", "STMA AccountNumber and send to 09915622622", ""));
        list.add(createBank("Punjab National bank (PBN)", "18001802222 ", "01202490000"));
        list.add(createBank("Punjab Sind Bank (PSB)", "1800221908", ""));
        list.add(createBank("RBL Bank", "18004190610", ""));
        list.add(createBank("Saraswat Bank", "9223040000", ""));
        // Several entries share the same helpline value, so the helpline cannot be used as a
        // unique key for a bank.
        list.add(createBank("State Bank of India SBI ", "1800112211", "18004253800"));
        list.add(createBank("State Bank of Hyderabad SBH", "09223766666 ", "09223866666"));
        list.add(createBank("South Indian Bank", "09223008488", ""));
        list.add(createBank("State Bank Of Patiala (SBP)", "09223766666", ""));
        list.add(createBank("State Bank Of Travancore (SBT", "09223766666", ""));
        list.add(createBank("State Bank Of Mysore (SBM)", "09223766666", ""));
        list.add(createBank("State Bank Of Bikaner and Jaipur(SBBJ)", "09223866666", ""));
        list.add(createBank("Syndicate Bank", "09664552255", ""));
        list.add(createBank("Tamilnad Mercantile Bank", "09278792787", ""));
        list.add(createBank("Union Bank of India", "09223009292", ""));
        list.add(createBank("UCO bank", "09278792787", ""));
        list.add(createBank("Vijaya bank", "18002665555", ""));
        list.add(createBank("Yes bank", "09840909000", ""));
        list.add(createBank("United bank ", "09015431345", ""));
        list.add(createBank("Lakshmi Vilas Bank", "LVBBAL and Send to 09282441155", ""));
        // The returned list always holds 48 banks, one per add call above.
        return list;
    }

    /**
     * This method will create custom object for Banks
     *
     * @param bankName      Give the Exact Name of the Bank
     * @param helplineOne   Give the Exact Helpline Number.
     * @param helplineTwo   Give the Other Helpline Number.
     * @return Return created Bank details object.
     */
    private static BankDetail createBank(String bankName, String helplineOne, String helplineTwo) {
        // Uses BankDetail's no-arg constructor and setters; all three arguments pass through
        // unchanged, including empty strings and trailing spaces.
        BankDetail bankDetail = new BankDetail();
        bankDetail.setName(bankName);
        bankDetail.setHelplineOne(helplineOne);
        bankDetail.setHelplineTwo(helplineTwo);
        return bankDetail;
    }

}
