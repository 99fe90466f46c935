/*
 * Reward result of passing a section, carrying the next section's card.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import com.norrotia.app.wenwen.base.http.BaseReWardResult;

public class PassSectionResultDTO extends BaseReWardResult {

    public SectionCardDTO nextSectionInfo;

}
