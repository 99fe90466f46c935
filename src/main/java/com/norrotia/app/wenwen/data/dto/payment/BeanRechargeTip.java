/*
 * BaseDTO subclass that carries a numeric tip type and its content text.
 */
package com.norrotia.app.wenwen.data.dto.payment;

import com.norrotia.app.wenwen.data.dto.BaseDTO;

public class BeanRechargeTip extends BaseDTO{
    public int type ;
    public String content;
}
