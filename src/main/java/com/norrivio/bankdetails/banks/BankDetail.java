/*
 * Holds one bank's name and two helplines as plain mutable strings, filled through setters.
 * writeToParcel writes name, helplineOne and helplineTwo in that order, and the private Parcel
 * constructor reads them back in the same order. Adding a field means putting it at the same place
 * in both, or every later string shifts into the wrong field.
 */
package com.norrivio.bankdetails.banks;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One bank: its name and its two helplines, the second empty where the bank has none. Parcelable,
 * so that a screen can hand it to the next one in an Intent.
 */
public class BankDetail implements Parcelable {
    private String name;
    private String helplineOne;
    private String helplineTwo;

    /**
     * Creates an empty bank; BankRegistry fills it through the setters.
     */
    public BankDetail() {
    }

    /**
     * A swapped read would exchange two fields silently rather than fail, since every entry is a
     * string.
     */
    private BankDetail(Parcel in) {
        name = in.readString();
        helplineOne = in.readString();
        helplineTwo = in.readString();
    }

    /**
     * @return the bank's name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the bank's name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param helplineOne the first helpline, a number or an SMS instruction
     */
    public void setHelplineOne(String helplineOne) {
        this.helplineOne = helplineOne;
    }

    /**
     * @param helplineTwo the second helpline, empty where there is none
     */
    public void setHelplineTwo(String helplineTwo) {
        this.helplineTwo = helplineTwo;
    }

    /**
     * @return the first helpline, as set by setHelplineOne
     */
    public String getPhoneNumber1() {
        return helplineOne;
    }

    /**
     * @return the second helpline, as set by setHelplineTwo
     */
    public String getPhoneNumber2() {
        return helplineTwo;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(helplineOne);
        dest.writeString(helplineTwo);
    }

    /**
     * Rebuilds a BankDetail from the parcel that writeToParcel wrote.
     */
    public static final Creator<BankDetail> CREATOR = new Creator<BankDetail>() {
        @Override
        public BankDetail createFromParcel(Parcel in) {
            return new BankDetail(in);
        }

        @Override
        public BankDetail[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new BankDetail[size];
        }
    };
}
