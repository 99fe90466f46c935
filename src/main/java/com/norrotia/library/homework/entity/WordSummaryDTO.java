/*
 * Pairs a name with a flag telling whether it was right, both set once through the constructor.
 */
package com.norrotia.library.homework.entity;

public class WordSummaryDTO {
    public String name;
    public boolean right;

    public WordSummaryDTO(String aName,boolean aRight){
        name=aName;
        right=aRight;
    }
}
