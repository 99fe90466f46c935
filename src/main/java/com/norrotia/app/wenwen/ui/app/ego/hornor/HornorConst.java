/*
 * Maps an integer count onto one of two eighteen-stage honor ladders, SectionHornor and PkHornor,
 * each made of six levels of three stages. Every lookup scans the enum constants in declaration
 * order and returns the first match, so each ladder's order and its inclusive begin..end ranges
 * decide the result. Counts past the last range give the top stage, and negative counts fall back
 * to the first stage. Helpers built on these lookups return the stages of the current level, the
 * first stage of a neighbouring level, or whether two counts sit in different stages. All of them
 * read the constants' fields at call time, so the enums' setters change every later result.
 */
package com.norrotia.app.wenwen.ui.app.ego.hornor;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.norrotia.app.wenwen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods; the only state involved is in the enum constants' own fields.
 */
public class HornorConst {

    /**
     * Maps a word count to its tier by scanning the ranges in declaration order; both bounds are
     * inclusive, so 299 is YI_XUE_TU_3 and 300 is YI_YONG_SHI_1. Counts above the top range
     * give the top tier; negatives fall back to the lowest tier.
     */
    public static SectionHornor getSectionHornor(int wordNum){
        // The scan returns on the first match, so if two ranges overlapped, the earlier-declared
        // constant would win.
        for (SectionHornor sectionHornor : SectionHornor.values()){
            if (wordNum >= sectionHornor.getBegin() && wordNum <= sectionHornor.getEnd()){
                return sectionHornor;
            }
        }
        // This point is reached only for counts outside every range, which means either above
        // 10199 or negative.
        if (wordNum > SectionHornor.YI_CHUAN_SHUO_3.getEnd()){
            return SectionHornor.YI_CHUAN_SHUO_3;
        }
        return SectionHornor.YI_XUE_TU_1;
    }

    /**
     * When isWordNum is false, the lookup matches on index, which runs 1..18 in declaration order.
     * So 4 gives YI_YONG_SHI_1, while 0 or 19 falls back to YI_XUE_TU_1, the same result an
     * out-of-range count gets.
     */
    public static SectionHornor getSectionHornor(int value, boolean isWordNum){
        if(isWordNum){
            return getSectionHornor(value);
        }else{
            for(SectionHornor sectionHornor: SectionHornor.values()){
                if(sectionHornor.getIndex() == value){
                    return sectionHornor;
                }
            }
            return SectionHornor.YI_XUE_TU_1;
        }
    }

    /**
     * Returns the first declared constant with that level, which is its stage-0 entry because each
     * level's stages are listed in order. Level 2 gives YI_DA_SHI_1, and any level outside 0..5
     * gives YI_XUE_TU_1.
     */
    public static SectionHornor getSectionHornorByLevel(int level){
        for(SectionHornor sectionHornor: SectionHornor.values()){
            if(level == sectionHornor.getLevel()){
                return sectionHornor;
            }
        }
        return SectionHornor.YI_XUE_TU_1;
    }

    /**
     * Builds a new list of the three stages that share the level of the count's stage, in
     * declaration order. For 500, the stage is YI_YONG_SHI_2 at level 1, so the list holds
     * YI_YONG_SHI_1, YI_YONG_SHI_2 and YI_YONG_SHI_3. An out-of-range count still yields three
     * entries, taken from the fallback stage's level.
     */
    public static List<SectionHornor> getCurSectionLevelStages(int wordNum){
        SectionHornor curHornor = getSectionHornor(wordNum);
        List<SectionHornor> sectionHornors = new ArrayList<>();
        for(SectionHornor sectionHornor : SectionHornor.values()){
            if(curHornor.getLevel() == sectionHornor.getLevel()){
                sectionHornors.add(sectionHornor);
            }
        }
        return sectionHornors;
    }

    /**
     * Works like the one-argument form, but when isWordNum is false the stage is found by index.
     * On the count branch, the pre-built empty list is replaced by the list the delegate returns.
     */
    public static List<SectionHornor> getCurSectionLevelStages(int value, boolean isWordNum){
        List<SectionHornor> sectionHornors = new ArrayList<>();
        if(isWordNum){
            sectionHornors = getCurSectionLevelStages(value);
        }else{
            SectionHornor curHornor = getSectionHornor(value, false);
            for(SectionHornor sectionHornor : SectionHornor.values()){
                if(curHornor.getLevel() == sectionHornor.getLevel()){
                    sectionHornors.add(sectionHornor);
                }
            }
        }
        return sectionHornors;
    }

    /**
     * Works like getCurSectionLevelStages on the PK ladder. For example, 120 wins resolve to
     * DOU_SHI_BING_3 at level 0, so the list holds the three DOU_SHI_BING stages.
     */
    public static List<PkHornor> getCurPkLevelStages(int winNum){
        PkHornor pkHornor = getPkHornor(winNum);
        List<PkHornor> pkHornors = new ArrayList<>();
        for(PkHornor sectionHornor : PkHornor.values()){
            if(pkHornor.getLevel() == sectionHornor.getLevel()){
                pkHornors.add(sectionHornor);
            }
        }
        return pkHornors;
    }

    /**
     * An index of 0 or above 18 resolves to DOU_SHI_BING_1, so an unknown index returns the
     * level-0 stages rather than an empty list.
     */
    public static List<PkHornor> getCurPkLevelStages(int value, boolean isWinNum){
        List<PkHornor> pkHornors = new ArrayList<>();
        if(isWinNum){
            pkHornors = getCurPkLevelStages(value);
        }else{
            PkHornor curHornor = getPkHornor(value, false);
            for(PkHornor pkHornor : PkHornor.values()){
                if(curHornor.getLevel() == pkHornor.getLevel()){
                    pkHornors.add(pkHornor);
                }
            }
        }
        return pkHornors;
    }

    /**
     * Returns the stage-0 entry of the level above, not the next stage. For example, 250 words is
     * YI_XUE_TU_3 at level 0, which gives YI_YONG_SHI_1.
     */
    public static SectionHornor getNextLevelSectionHornor(int wordNum){
        SectionHornor curHornor = getSectionHornor(wordNum);
        int level = curHornor.getLevel();
        // This check admits level 5, but no constant has level 6. The top level therefore falls
        // through the loop and returns null, so callers must handle null.
        if(level <= 5){
            int nextLevel = level + 1;
            for(SectionHornor sectionHornor : SectionHornor.values()){
                if(nextLevel == sectionHornor.getLevel()){
                    return sectionHornor;
                }
            }
        }
        return null;
    }

    /**
     * Returns the stage-0 entry of the level below, not the stage just below. For example, 1500
     * words is YI_DA_SHI_2 at level 2, which gives YI_YONG_SHI_1.
     */
    public static SectionHornor getPreLevelSectionHornor(int wordNum){
        SectionHornor curHornor = getSectionHornor(wordNum);
        int level = curHornor.getLevel();
        // Level 0 passes this check, but no constant has level -1, so the lowest level returns
        // null.
        if(level >= 0){
            int preLevel = level - 1;
            for(SectionHornor sectionHornor : SectionHornor.values()){
                if(preLevel == sectionHornor.getLevel()){
                    return sectionHornor;
                }
            }
        }

        return null;
    }


    /**
     * Ranges cover 0..6749 without gaps; counts above that range give DOU_YUAN_SHUAI_3 and
     * negatives fall back to DOU_SHI_BING_1.
     */
    public static PkHornor getPkHornor(int winNum){
        for (PkHornor pkHornor : PkHornor.values()){
            if (winNum >= pkHornor.getBegin() && winNum <= pkHornor.getEnd()){
                return pkHornor;
            }
        }
        if (winNum > PkHornor.DOU_YUAN_SHUAI_3.getEnd()){
            return PkHornor.DOU_YUAN_SHUAI_3;
        }
        return PkHornor.DOU_SHI_BING_1;
    }

    /**
     * When isWinNum is false, the lookup matches on index 1..18. Any other value falls back to
     * DOU_SHI_BING_1.
     */
    public static PkHornor getPkHornor(int value, boolean isWinNum) {
        if (isWinNum) {
            return getPkHornor(value);
        }else{
            for (PkHornor pkHornor : PkHornor.values()) {
                if (pkHornor.getIndex() == value) {
                    return pkHornor;
                }
            }
            return PkHornor.DOU_SHI_BING_1;
        }
    }



    /**
     * Returns the stage-0 entry of the level, so level 3 gives DOU_XIAO_GUANG_1. Any level outside
     * 0..5 gives DOU_SHI_BING_1.
     */
    public static PkHornor getPkHornorByLevel(int level){
        for(PkHornor pkHornor : PkHornor.values()){
            if(level == pkHornor.getLevel()){
                return pkHornor;
            }
        }
        return PkHornor.DOU_SHI_BING_1;
    }

    /**
     * The top level is rejected by this guard itself, so it returns null here, just as the section
     * version does. For example, 440 wins is DOU_SHI_GUANG_3 at level 1, which gives
     * DOU_WEI_GUANG_1.
     */
    public static PkHornor getNextLevelPkHornor(int winNum){
        PkHornor curHornor = getPkHornor(winNum);
        int level = curHornor.getLevel();
        if(level < 5){
            int nextLevel = level + 1;
            for(PkHornor pkHornor : PkHornor.values()){
                if(nextLevel == pkHornor.getLevel()){
                    return pkHornor;
                }
            }
        }
        return null;
    }

    /**
     * Level 0 is rejected before the scan and returns null. For example, 500 wins is
     * DOU_WEI_GUANG_1 at level 2, which gives DOU_SHI_GUANG_1.
     */
    public static PkHornor getPreLevelPkHornor(int winNum){
        PkHornor curHornor = getPkHornor(winNum);
        int level = curHornor.getLevel();
        if(level > 0){
            int preLevel = level - 1;
            for(PkHornor pkHornor : PkHornor.values()){
                if(preLevel == pkHornor.getLevel()){
                    return pkHornor;
                }
            }
        }
        return null;
    }

    /**
     * Reports whether the two counts fall in different stages of the ladder chosen by type, by
     * comparing the stages' begin values, which differ from stage to stage. A drop to a lower
     * stage also returns true. For SECTION, going from 290 to 310 moves from YI_XUE_TU_3 (begin
     * 200) to YI_YONG_SHI_1 (begin 300), so it returns true. Going from 310 to 320 stays inside
     * YI_YONG_SHI_1, so it returns false.
     */
    public static boolean isAchieveNewHornor(int oldWinNum, int newWinNum, @NonNull HornorType type){
        // Types are matched by their code rather than by identity, so the branch taken follows the
        // codes' current values.
        if(HornorType.SECTION.getCode() == type.getCode()){
            SectionHornor curHornor = getSectionHornor(newWinNum);
            SectionHornor oldHornor = getSectionHornor(oldWinNum);
            if(curHornor == null || oldHornor == null){
                return false;
            }
            return !(curHornor.getBegin() == oldHornor.getBegin());
        }else if(HornorType.PK.getCode() == type.getCode()){
            PkHornor curHornor = getPkHornor(newWinNum);
            PkHornor oldHornor = getPkHornor(oldWinNum);
            if(curHornor == null || oldHornor == null){
                return false;
            }
            return !(curHornor.getBegin() == oldHornor.getBegin());
        }
        return false;
    }

    /**
     * Selects which ladder isAchieveNewHornor consults, by code.
     */
    public enum HornorType{
        PK(0),SECTION(1);
        private int code;
        HornorType(int code){
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Enum constants are single shared instances, so this changes the code for every caller.
         * If both types are given the same code, isAchieveNewHornor takes the SECTION branch for
         * either type.
         */
        public void setCode(int code) {
            this.code = code;
        }
    }


    /**
     * The section ladder has indices 1..18, levels 0..5 with stages 0..2, and inclusive ranges
     * that cover 0..10199 with no gaps. The three stages of a level share one range width, which
     * grows from level to level: 100, 200, 400, 600, 900 and 1200.
     */
    public enum SectionHornor{
        YI_XUE_TU_1(1, 0,0,0, 99, "忆学徒", "入门", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        YI_XUE_TU_2(2, 0,1,100, 199, "忆学徒", "熟练", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        YI_XUE_TU_3(3, 0,2, 200, 299, "忆学徒", "精通", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        YI_YONG_SHI_1(4, 1,0, 300, 499, "忆勇士", "入门", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        YI_YONG_SHI_2(5, 1,1, 500, 699, "忆勇士", "熟练", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        YI_YONG_SHI_3(6, 1,2,700, 899, "忆勇士", "精通", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        YI_DA_SHI_1(7, 2,0, 900, 1299, "忆大师", "入门", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        YI_DA_SHI_2(8, 2,1, 1300, 1699, "忆大师", "熟练", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        YI_DA_SHI_3(9, 2,2, 1700, 2099, "忆大师", "精通", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        YI_ZHI_ZUN_1(10, 3,0,2100, 2699, "忆至尊", "入门", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        YI_ZHI_ZUN_2(11, 3,1, 2700, 3299, "忆至尊", "熟练", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        YI_ZHI_ZUN_3(12, 3,2, 3300, 3899, "忆至尊", "精通", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        YI_WU_DI_1(13, 4,0, 3900, 4799, "忆无敌", "入门", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        YI_WU_DI_2(14, 4,1, 4800, 5699, "忆无敌", "熟练", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        YI_WU_DI_3(15, 4,2, 5700, 6599, "忆无敌", "精通", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        YI_CHUAN_SHUO_1(16, 5,0, 6600, 7799, "忆传说", "入门", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        YI_CHUAN_SHUO_2(17, 5,1, 7800, 8999, "忆传说", "熟练", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        YI_CHUAN_SHUO_3(18, 5,2, 9000, 10199, "忆传说", "精通", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben);

        /**
         * The 1-based position in the ladder. getSectionHornor(int, boolean) and
         * getCurSectionLevelStages(int, boolean) match on it.
         */
        private int index;
        private int level; //等级区间数
        private int levelStage; //等级
        /**
         * begin and end are inclusive bounds. Range lookups rely on them ascending without
         * overlap, and isAchieveNewHornor relies on begin being distinct for each stage.
         */
        private int begin;
        private int end;
        /**
         * name is shared by the three stages of a level, while stageName tells those stages apart.
         */
        private String name;
        private String stageName;
        /**
         * These are three drawable ids, exposed through getResId, getSmallResId and getLargeResId.
         */
        @DrawableRes
        private int resId;
        @DrawableRes
        private int smallResId;
        @DrawableRes
        private int largeResId;

        SectionHornor(int index,int level,int levelStage, int begin, int end, String name, String stageName, @DrawableRes int resId
            , @DrawableRes int smallResId,  @DrawableRes int largeResId){
            this.index = index;
            this.level = level;
            this.levelStage = levelStage;
            this.begin = begin;
            this.end = end;
            this.name = name;
            this.stageName = stageName;
            this.resId = resId;
            this.smallResId = smallResId;
            this.largeResId = largeResId;
        }

        public int getBegin() {
            return begin;
        }

        /**
         * Because the constant is shared, changing its range moves counts between stages for every
         * lookup in the process.
         */
        public void setBegin(int begin) {
            this.begin = begin;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getLevelStage() {
            return levelStage;
        }

        public void setLevelStage(int levelStage) {
            this.levelStage = levelStage;
        }

        public int getSmallResId() {
            return smallResId;
        }

        public void setSmallResId(int smallResId) {
            this.smallResId = smallResId;
        }

        public int getLargeResId() {
            return largeResId;
        }

        public void setLargeResId(int largeResId) {
            this.largeResId = largeResId;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * The PK ladder has the same shape as the section ladder, with inclusive ranges that cover
     * 0..6749 with no gaps. Its per-level stage widths are 50, 100, 200, 400, 600 and 900.
     */
    public enum PkHornor{
        DOU_SHI_BING_1(1,0,0,0, 49, "斗士兵", "列兵", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        DOU_SHI_BING_2(2,0,1, 50, 99, "斗士兵", "中等兵", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        DOU_SHI_BING_3(3,0,2, 100,149, "斗士兵", "上等兵", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        DOU_SHI_GUANG_1(4,1,0, 150, 249, "斗士官", "下士", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        DOU_SHI_GUANG_2(5,1,1, 250, 349, "斗士官", "中士", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        DOU_SHI_GUANG_3(6,1,2, 350, 449, "斗士官", "上士", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        DOU_WEI_GUANG_1(7,2,0, 450, 649, "斗尉官", "少尉", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        DOU_WEI_GUANG_2(8,2,1, 650, 849, "斗尉官", "中尉", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        DOU_WEI_GUANG_3(9,2,2, 850, 1049, "斗尉官", "上尉", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        DOU_XIAO_GUANG_1(10,3,0, 1050, 1449, "斗校官", "少校", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        DOU_XIAO_GUANG_2(11,3,1, 1450, 1849, "斗校官", "中校", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        DOU_XIAO_GUANG_3(12,3,2, 1850, 2249, "斗校官", "上校", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        DOU_JIAN_GUANG_1(13,4,0, 2250, 2849, "斗将官", "少将", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        DOU_JIAN_GUANG_2(14,4,1, 2850, 3449, "斗将官", "中将", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        DOU_JIAN_GUANG_3(15,4,2, 3450, 4049, "斗将官", "上将", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        DOU_YUAN_SHUAI_1(16,5,0, 4050, 4949, "斗元帅", "元帅", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        DOU_YUAN_SHUAI_2(17,5,1, 4950, 5849, "斗元帅", "大元帅", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben),
        DOU_YUAN_SHUAI_3(18,5,2, 5850, 6749, "斗元帅", "超级大元帅", R.mipmap.ic_bijiben, R.mipmap.ic_bijiben, R.mipmap.ic_bijiben);

        /**
         * The 1-based position in the ladder. getPkHornor(int, boolean) and
         * getCurPkLevelStages(int, boolean) match on it.
         */
        private int index;
        private int level; //等级
        private int levelStage;
        /**
         * begin and end are inclusive bounds. The scan in getPkHornor and the begin comparison in
         * isAchieveNewHornor both depend on them.
         */
        private int begin;
        private int end;
        private String name;
        private String stageName;
        @DrawableRes
        private int resId;
        @DrawableRes
        private int smallResId;
        @DrawableRes
        private int largeResId;

        PkHornor(int index, int level, int levelStage, int begin, int end, String name, String stageName, @DrawableRes int resId
                , @DrawableRes int smallResId, @DrawableRes int largeResId){
            this.index = index;
            this.level = level;
            this.levelStage = levelStage;
            this.begin = begin;
            this.end = end;
            this.name = name;
            this.stageName = stageName;
            this.resId = resId;
            this.smallResId = smallResId;
            this.largeResId = largeResId;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getLevelStage() {
            return levelStage;
        }

        public void setLevelStage(int levelStage) {
            this.levelStage = levelStage;
        }

        public int getBegin() {
            return begin;
        }

        /**
         * Because the constant is shared, changing its range shifts which stage every later lookup
         * returns.
         */
        public void setBegin(int begin) {
            this.begin = begin;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public int getSmallResId() {
            return smallResId;
        }

        public void setSmallResId(int smallResId) {
            this.smallResId = smallResId;
        }

        public int getLargeResId() {
            return largeResId;
        }

        public void setLargeResId(int largeResId) {
            this.largeResId = largeResId;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
