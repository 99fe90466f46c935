/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.norrotia.library.homework.entity;

public class QueryWordSummaryDTO {
}
