/*
 * Ranking row holding position, user name, icon and win count.
 */
package com.norrotia.app.wenwen.data.dto.ego.pk;

import java.io.Serializable;

public class EgoPkRankingDTO implements Serializable {

    public String id;

    public int rank;

    public String userIcon;

    public String userName;

    public int win;

}
