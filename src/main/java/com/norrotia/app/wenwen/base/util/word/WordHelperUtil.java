/*
 * Seeds the local word database on a background thread from three bundled JSON files holding
 * meanings, spellings and word fragments. Each table is filled only when its count is zero.
 * Meanings and spellings are cleared first, so they are reloaded from JSON on every call, while
 * fragments load only into an empty table. Each parsed list is shuffled and then written in one
 * transactional bulk insert.
 */
package com.norrotia.app.wenwen.base.util.word;

import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.dto.ego.word.WordFragmentDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordMeaningDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordSpellDTO;
import com.norrotia.app.wenwen.greendao.dao.WordFragmentDTODao;
import com.norrotia.app.wenwen.greendao.dao.WordMeaningDTODao;
import com.norrotia.app.wenwen.greendao.dao.WordSpellDTODao;
import com.norrotia.app.wenwen.greendao.util.GreenDaoUtil;
import com.norrotia.app.wenwen.library.util.common.GsonUtil;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;

import java.util.ArrayList;
import java.util.Collections;

public class WordHelperUtil {

    private static final String WORD_MEANING_JSON_PATH = "meaning_fragment.json";

    private static final String WORD_SPELL_JSON_PATH = "spell_fragment.json";

    private static final String WORD_FRAGMENT_JSON_PATH = "word_fragment.json";

    public static void init() {
        ThreadUtil.getInstance().execute(() -> {
            WordMeaningDTODao meaningDTODao = GreenDaoUtil.getInstance().getWordMeaningDTODao();
            WordSpellDTODao spellDTODao = GreenDaoUtil.getInstance().getWordSpellDTODao();
            WordFragmentDTODao wordDTODao = GreenDaoUtil.getInstance().getWordFragmentDTODao();

            //清空释义和拼写数据，下面重新导入
            meaningDTODao.deleteAll();
            spellDTODao.deleteAll();

            long count = meaningDTODao.queryBuilder().count();
            if (count <= 0) {
                ArrayList<WordMeaningDTO> wordMeaningDTOs = GsonUtil.jsonToArrayList(UIUtils.getJson(UIUtils.getContext(), WORD_MEANING_JSON_PATH), WordMeaningDTO.class);
                // Shuffling makes rows go into the table in random order rather than in the JSON
                // file's order.
                Collections.shuffle(wordMeaningDTOs);
                meaningDTODao.insertInTx(wordMeaningDTOs);
            }

            long count1 = spellDTODao.queryBuilder().count();
            if (count1 <= 0) {
                ArrayList<WordSpellDTO> wordMeaningDTOs = GsonUtil.jsonToArrayList(UIUtils.getJson(UIUtils.getContext(), WORD_SPELL_JSON_PATH), WordSpellDTO.class);
                Collections.shuffle(wordMeaningDTOs);
                spellDTODao.insertInTx(wordMeaningDTOs);
            }

            // The fragment table is not cleared above, so it is imported only once, while it is
            // empty.
            long count2 = wordDTODao.queryBuilder().count();
            if (count2 <= 0) {
                ArrayList<WordFragmentDTO> wordMeaningDTOs = GsonUtil.jsonToArrayList(UIUtils.getJson(UIUtils.getContext(), WORD_FRAGMENT_JSON_PATH), WordFragmentDTO.class);
                Collections.shuffle(wordMeaningDTOs);
                wordDTODao.insertInTx(wordMeaningDTOs);
            }
        });

    }


}
