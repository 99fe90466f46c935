/*
 * BaseDTO subclass that describes a payment type by a numeric id, a value string and a display
 * name.
 */
package com.norrotia.app.wenwen.data.dto.payment;

import com.norrotia.app.wenwen.data.dto.BaseDTO;

public class PayTypeDTO extends BaseDTO {
    public int id;
    public String value;
    public String name;
}
