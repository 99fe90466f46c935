/*
 * Supplies the word-contest question fragments with distractor options and passes their actions to
 * the host activity through PKContentInterface. The distractor pickers draw random entries from
 * pools that the activity holds, leaving out the correct answer and any repeats. getCurIndex lets
 * the letter picker skip the current position. Subclasses receive each new word through
 * changeWord. They report each outcome back through removeCountDownRunable, showTolerantView and
 * goToNextWord.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.content.fragment;

import com.norrotia.app.wenwen.base.fragment.BaseFragment;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 抽象基类
 */

public abstract class EgoPkBaseFragment extends BaseFragment {

    /**
     * 随机生成 3个 不一样的干扰单词，都是英文
     *
     * @param letter
     * @return
     */
    public List<String> get3AssistWordEngList(String letter) {
        // Draws random indices until it has three distinct entries that differ from letter. The
        // pool must therefore hold at least three such strings for the loop to end, and an empty
        // pool makes nextInt throw IllegalArgumentException.
        List<String> mWordList = new ArrayList<>();
        List<String> assistEngList = getAssistEngList();
        int mWordSize = assistEngList.size();
        while (true) {
            if (mWordList.size() < 3) {
                int mRandom = new Random().nextInt(mWordSize);
                String mLetter = assistEngList.get(mRandom);
                if (!StringUtils.equals(letter, mLetter) && !mWordList.contains(mLetter)) {
                    mWordList.add(mLetter);
                }
            } else {
                break;
            }
        }
        return mWordList;
    }

    /**
     * 随机生成 3个 不一样的干扰单词，都是汉语
     *
     * @param letter
     * @return
     */
    public List<String> get3AssistWordChnList(String letter) {
        // Uses the same draw as the English picker, over the Chinese pool. For example, with the
        // pool {a, b, c, d} and letter b, the result is a, c and d in random order.
        List<String> mWordList = new ArrayList<>();
        List<String> assistEngList = getAssistChnList();
        int mWordSize = assistEngList.size();
        while (true) {
            if (mWordList.size() < 3) {
                int mRandom = new Random().nextInt(mWordSize);
                String mLetter = assistEngList.get(mRandom);
                if (!StringUtils.equals(letter, mLetter) && !mWordList.contains(mLetter)) {
                    mWordList.add(mLetter);
                }
            } else {
                break;
            }
        }
        return mWordList;
    }

    /**
     * 获取9个辅助字母，不取当前位置的字母
     *
     * @return
     */
    public List<String> getAssistWordList() {
        // Fills nine slots from positions 0 to 9 of the spelling pool and redraws whenever a draw
        // equals getCurIndex. Repeats are allowed, so the pool needs at least ten entries.
        List<String> mWordList = new ArrayList<>();

        List<String> assistSpellList = getAssistSpellList();
        for (int i = 0; i < 9; i++) {
            int position = new Random().nextInt(10);
            while (true) {
                if (position == getCurIndex()) {
                    position = new Random().nextInt(10);
                } else {
                    break;
                }
            }
            mWordList.add(assistSpellList.get(position));
        }

        return mWordList;
    }


    /**
     * Falls back to 0 when the activity does not implement PKContentInterface, and
     * getAssistWordList then excludes position 0.
     */
    public int getCurIndex() {
        if (getActivity() instanceof PKContentInterface) {
            return ((PKContentInterface) getActivity()).getCurIndex();
        }
        return 0;
    }

    /**
     * 辅助干扰字母列表
     */
    public List<String> getAssistSpellList() {
        // This accessor and the ones below cast the activity without a check, so a host that does
        // not implement PKContentInterface fails with ClassCastException.
        return ((PKContentInterface) getActivity()).getAssistSpellList();
    }


    /**
     * 辅助干扰词列表 英文
     */
    public List<String> getAssistEngList() {
        return ((PKContentInterface) getActivity()).getAssistEngList();
    }

    /**
     * 辅助干扰词列表 中文
     */
    public List<String> getAssistChnList() {
        return ((PKContentInterface) getActivity()).getAssistChnList();
    }

    /**
     * 点击错误后，显示正确的答案
     */
    public void showTolerantView() {
        ((PKContentInterface) getActivity()).showTolerantView();
    }

    /**
     * 移除本次循环，下一次循环的判断
     */
    public void removeCountDownRunable() {
        ((PKContentInterface) getActivity()).removeCountDownRunable();
    }

    /**
     * 去下一个单词
     */
    public void goToNextWord(boolean isRight) {
        ((PKContentInterface) getActivity()).goToNextWord(isRight);
    }

    /**
     * 改变答案，换下一个单词
     *
     * @param mEgoWordBean
     */
    public abstract void changeWord(WordDTO mEgoWordBean, boolean isLast);

    @Override
    public abstract void initData();

}
