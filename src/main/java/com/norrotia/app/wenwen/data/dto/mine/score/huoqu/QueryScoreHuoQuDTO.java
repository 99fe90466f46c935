/*
 * Empty serializable query object that declares no fields or methods.
 */
package com.norrotia.app.wenwen.data.dto.mine.score.huoqu;

import java.io.Serializable;

public class QueryScoreHuoQuDTO implements Serializable {
}
