/*
 * Holds one dictionary word or word group and turns its raw data into display text, layouts and
 * audio URLs. Paraphrases, look-alike words and example sentences arrive as JSON strings; their
 * getters re-parse the JSON on every call and overwrite the matching list field, so a non-blank
 * JSON string always wins over a list set directly. The span builders first concatenate plain text
 * while recording each part's start and end offsets in Pharse/StartAndEnd holders, then apply
 * colour and style spans at those offsets. Audio URLs encode the word or sentence in UTF-8 and
 * pick a pronunciation variant from the current user's isEnFaYin flag. isFillMode must run before
 * getFirstExamples_diglossiaSpan, because it chooses the fillIndex that the span builder reads.
 */
package com.norrotia.app.wenwen.data.dto.ego.word;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.WenWenConst;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.base.util.exoplayer.ExoPlayerUtil;
import com.norrotia.app.wenwen.base.util.player.PlayerUtil;
import com.norrotia.app.wenwen.data.dto.ego.WORD_TYPE_CODE;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.GsonUtil;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.textview.AutofitTextView;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 词典 单词对象
 */
public class WordDTO implements Serializable,Parcelable {

    /**
     * Base of every word and sentence audio URL built here: the UTF-8 encoded text is appended,
     * then "&type=1" when the user's isEnFaYin flag is set or "&type=2" otherwise.
     */
    private static final String YOUDAODictPre = "http://dict.youdao.com/dictvoice?audio=";

    /**
     * Fixed so that Java-serialized instances stay readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = -8725887921037931164L;

    private String mToken;

    /**
     * Carried through parcels as a single byte, 1 for true and 0 for false.
     */
    public boolean isRight = false;//标记是否答过当前题，true:已经答过且答对;false:未答过或是答错

    /**
     * Boxed so it can be null; writeToParcel uses writeValue so that a null survives the round
     * trip.
     */
    private Long uuid;

    /***
     * 词典词汇id
     */
    private String id;

    /**
     * 词典词汇名称
     */
    private String name;

    /**
     * 英音（美音）#没有中括号
     */
    private String symbolsEn;
    /**
     * 美音#没有中括号
     */
    private String symbolsAm;
    /**
     * 拼写#没有中括号
     */
    private String spell;

    /**
     * 重音-第一个音节1-2 主音节N＜次音节2
     */
    private int stress;

    /**
     * 单词释义--String 数据格式统一使用--显示
     */
    private String paraphrase;
    /**
     * 释义--LIST<>
     */
    private List<Paraphrase> paraphrases;

    /**
     * Wraps each spell segment in a font tag whose colour is the int colour value appended as
     * decimal text. For a single word, the segment whose 1-based position equals getStress() gets
     * the stress colour. Every other segment takes the palette entry at its own index, or a random
     * entry when there are more segments than palette colours. Example: spell "ap#ple" with stress
     * 1 makes "ap" the stress colour and "ple" palette[1]. Stress 0 matches no segment. Group
     * words yield one segment, the whole name, in a random colour.
     */
    public String getHtmStr(){
        StringBuilder str=new StringBuilder();
        List<String> letters = getSpellArr();
        int stressIndex = getStress();
        int colorId;
        int letterIndex = 0;
        for (String letter : letters) {
            letter = StringUtils.trim(letter);
            if (!isGroupWord()) {
                //染色
                if (letterIndex + 1 != stressIndex) {
                    // When the segment count is at most the palette length, letterIndex is always
                    // a valid palette index. Otherwise a random colour is drawn, so repeated calls
                    // can colour the same word differently.
                    if (letters.size() > WenWenConst.M_EGO_LETTER_COLORS_ARR.length) {
                        colorId = WenWenConst.M_EGO_LETTER_COLORS_ARR[(int) Math.floor(Math.random() * WenWenConst.M_EGO_LETTER_COLORS_ARR.length)];
                    } else {
                        colorId = WenWenConst.M_EGO_LETTER_COLORS_ARR[letterIndex];
                    }
                } else {
                    colorId = WenWenConst.M_EGO_LETTER_STRESS_COLOR;
                }
            } else {
                colorId = WenWenConst.M_EGO_LETTER_COLORS_ARR[(int) Math.floor(Math.random() * WenWenConst
                        .M_EGO_LETTER_COLORS_ARR.length)];
            }
            str.append("<font color=\"").append(colorId).append("\">").append(letter).append("</font>");
            letterIndex ++;
        }
        return str.toString();
    }


    /**
     * 形似词 JSON 字符串
     */
    private String variant;
    /**
     * 形似词
     */
    private List<Variant> variants;
    /**
     * 例句 JSON 字符串
     */
    private String examplesDiglossia;

    /**
     * 中文解释,如果提供该数据直接用它，不做处理
     */
    private String meaning;
    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 例句-LIST<>可以显示样式排版
     */
    private List<Diglossia> examplesDiglossias;

    /**
     * 模块code
     */
    public String moduleCode;
    /**
     * 专辑ID
     */
    public String albumId;
    /**
     * 词汇类型
     */
    public String type;

    /**
     * 词汇所在单元，1-8单元格式中
     */
    public String unit;
    /**
     * 第几课 ,英文课程格式中
     */
    public String lesson;
    /**
     * 填空题使用的例句下标
     */
    public int fillIndex;
    public String wordBookId;
    public String walkmanWordId;
    public String photo;

    public WordDTO() {

    }

    /**
     * Leaves the parsed lists (paraphrases, variants, examplesDiglossias) null, so their data
     * comes only from the JSON strings passed in. unit, lesson, fillIndex and isRight keep their
     * defaults.
     */
    public WordDTO(String mToken, Long uuid, String id, String name, String symbolsEn, String symbolsAm, String spell,
            int stress, String paraphrase, String variant, String examplesDiglossia, String meaning, Date updateTime,
            String moduleCode, String albumId, String type, String wordBookId,String walkmanWordId,String photo) {
        this.mToken = mToken;
        this.uuid = uuid;
        this.id = id;
        this.name = name;
        this.symbolsEn = symbolsEn;
        this.symbolsAm = symbolsAm;
        this.spell = spell;
        this.stress = stress;
        this.paraphrase = paraphrase;
        this.variant = variant;
        this.examplesDiglossia = examplesDiglossia;
        this.meaning = meaning;
        this.updateTime = updateTime;
        this.moduleCode = moduleCode;
        this.albumId = albumId;
        this.type = type;
        this.wordBookId = wordBookId;
        this.walkmanWordId=walkmanWordId;
        this.photo=photo;
    }

    public String getId() {
        return id;
    }

    /**
     * The word counts as a group, such as a phrase, only when type equals the group code. That
     * changes spelling splits, colouring, layout choice and paraphrase text throughout the class.
     */
    public boolean isGroupWord() {
        return StringUtils.equals(this.type, WORD_TYPE_CODE.CODE_TYPE_GROUP.code);
    }

    /**
     * 获取单词的名称
     *
     * @return 单词的名称
     */
    public String getName() {
        return name;
    }

    /**
     * Splits on single spaces and joins the trimmed pieces, so "ice cream" becomes "icecream". An
     * empty name is returned as it is.
     */
    public String getNameNoBlank() {
        String str = this.name;
        if (!StringUtils.isEmpty(str)) {
            String[] split_arr = str.split(" ");
            str = "";
            for (String str2 : split_arr) {
                str += StringUtils.trim(str2);
            }
        }
        return str;
    }

    public SpannableStringBuilder getUnitBuilder() {
        return getUnitBuilder("#FFFFFFFF");
    }

    /**
     * Colours the whole unit/lesson text with one span. Color.parseColor throws
     * IllegalArgumentException for a colour string it cannot parse, and empty unit text gets a
     * zero-length span.
     */
    public SpannableStringBuilder getUnitBuilder(String mColor) {
        String mUnitText = getUnitText();
        SpannableStringBuilder mStringBuilderBase = new SpannableStringBuilder(mUnitText);
        // 前景颜色
        ForegroundColorSpan mColorSpan = new ForegroundColorSpan(Color.parseColor(mColor));
        mStringBuilderBase.setSpan(mColorSpan, 0, mUnitText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mStringBuilderBase;
    }

    /**
     * Unit first, then a tab and the lesson. For example, unit "Unit 1" with lesson "L2" gives
     * "Unit 1\tL2". When only the lesson is set, the result starts with the tab.
     */
    private String getUnitText() {
        String mUnitText = "";
        if (!StringUtils.isEmpty(unit)) {
            mUnitText += unit;
        }

        if (!StringUtils.isEmpty(lesson)) {
            mUnitText += "\t" + lesson;
        }
        return mUnitText;

    }

    public boolean isUnitTextEnable() {
        return !StringUtils.isEmpty(getUnitText());
    }

    public String getNameOrigin() {
        return getName();
    }

    /**
     * Chooses among small, medium and large text view layouts from the name length and the number
     * of spell segments. Group words: more than 25 characters gives small, 21–25 gives medium, at
     * most 16 characters with fewer than 4 space-separated segments gives large, and anything else
     * gives medium. Example: "look after" (10 characters, 2 segments) gets large. Single words: 20
     * or more characters gives small, 15–19 characters with more than one segment gives medium,
     * and everything else gives large. Every call inflates a new view.
     */
    public AutofitTextView getAutofitTextView() {

        // getSpellArrWithGroup copies name into spell when spell is empty, so this call can change
        // the spell field.
        int mSpellSize = getSpellArrWithGroup().size();
        int nameSize = getNameOrigin().length();
        AutofitTextView mAutofitTextView = null;
        if (isGroupWord()) {
            if (nameSize > 25) {
                mAutofitTextView = (AutofitTextView) UIUtils.inflate(R.layout.item_ego_meaning_g_s_letter_text_view);
            } else if (nameSize > 20) {
                mAutofitTextView = (AutofitTextView) UIUtils.inflate(R.layout.item_ego_meaning_g_m_letter_text_view);
            } else if (nameSize <= 16 && mSpellSize < 4) {
                mAutofitTextView = (AutofitTextView) UIUtils.inflate(R.layout.item_ego_meaning_g_l_letter_text_view);
            } else {
                mAutofitTextView = (AutofitTextView) UIUtils.inflate(R.layout.item_ego_meaning_g_m_letter_text_view);
            }

        } else {
            if (nameSize >= 20) {
                mAutofitTextView = (AutofitTextView) UIUtils.inflate(R.layout.item_ego_meaning_n_s_letter_text_view);
            } else if (nameSize >= 15 && mSpellSize > 1) {
                mAutofitTextView = (AutofitTextView) UIUtils.inflate(R.layout.item_ego_meaning_n_m_letter_text_view);
            } else {
                mAutofitTextView = (AutofitTextView) UIUtils.inflate(R.layout.item_ego_meaning_n_l_letter_text_view);
            }
        }
        mAutofitTextView.setTypeface(Typeface.MONOSPACE);
        return mAutofitTextView;
    }

    public boolean hasXinagjieBtn() {
        return true;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    /**
     * With isEnFaYin set, the URL ends in type=1; otherwise it ends in type=2. Group and single
     * words produce the same URL within each mode. If encoding throws, control falls through to
     * the next branch, and the last fallback returns an empty string. Every Java platform is
     * required to support UTF-8.
     */
    public String getAudioUser() {
        if (WenWenApplication.currentUser().isEnFaYin) {
            if (isGroupWord()) {
                try {
                    return getAudioEnGroup();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            try {
                return getAudio_en();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (isGroupWord()) {
            try {
                return getAudioAmGroup();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        String audio_am = "";
        try {
            audio_am = getAudio_am();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return audio_am;
    }

    /**
     * Follows the same isEnFaYin preference as getAudioUser. Both symbol getters turn an empty
     * value into "".
     */
    public String getSymbolsUser() {
        return WenWenApplication.currentUser().isEnFaYin ? getSymbolsEn() : getSymbolsAm();
    }

    /**
     * 解释
     *
     * @return 音频地址
     */
    public String getAudioExplain() {
        // Whitespace runs in each paraphrase become commas, and each entry ends with ";   ;". For
        // example, "n. 苹果 果实" becomes "n.,苹果,果实;   ;". With no paraphrases the text is
        // empty.
        String exp = "";
        // getParaphrases re-parses the paraphrase JSON here and may return null, which leaves the
        // spoken text empty.
        List<Paraphrase> paraphs = getParaphrases();
        if (paraphs != null) {
            for (Paraphrase paraph : paraphs) {
                String tmp = paraph.getContent();
                tmp = tmp.replaceAll("\\s+", ",");
                exp += (tmp + ";" + "   ;");
            }
        }

        // Builds a Chinese text-to-speech URL at speed 2 for the joined paraphrases. If encoding
        // fails, the error is logged and an empty string is returned instead.
        try {
            return "https://fanyi.baidu.com/gettts?lan=zh&text=" + URLEncoder.encode(exp, "UTF-8") +
                    "&spd=2&source=web";
        } catch (UnsupportedEncodingException e) {
            LogUtil.e(TAG, e);
        }

        return "";
    }

    /**
     * Encodes the whole group name, spaces included, and requests type=2. The result matches
     * getAudio_am.
     */
    private String getAudioAmGroup() throws UnsupportedEncodingException {
        return YOUDAODictPre + URLEncoder.encode(name, "UTF-8") + "&type=2";
    }

    private String getAudioEnGroup() throws UnsupportedEncodingException {
        return YOUDAODictPre + URLEncoder.encode(name, "UTF-8") + "&type=1";
    }

    private String getAudioZhCNGroup() throws UnsupportedEncodingException {
        return YOUDAODictPre + URLEncoder.encode(name, "UTF-8") + "&type=1";
    }


    /**
     * Removes a trailing "##" only when the text is longer than 3 characters, so "Hello.##" is
     * spoken as "Hello.". It then plays the encoded sentence with the pronunciation type chosen
     * from the user setting. It is reached from the play icon's click span in
     * getExamples_diglossiaSpan3.
     */
    private void playDiglossia(String diglossia) throws UnsupportedEncodingException {
        if (diglossia != null && diglossia.length() > 3) {
            if (diglossia.substring(diglossia.length() - 2, diglossia.length()).equals("##")) {
                diglossia = diglossia.substring(0, diglossia.length() - 2);
            }
        }
        if (WenWenApplication.currentUser().isEnFaYin) {
            PlayerUtil.play(YOUDAODictPre + URLEncoder.encode(diglossia, "UTF-8") + "&type=1");
        } else {
            PlayerUtil.play(YOUDAODictPre + URLEncoder.encode(diglossia, "UTF-8") + "&type=2");
        }
    }


    private String getAudio_am() throws UnsupportedEncodingException {
        return YOUDAODictPre + URLEncoder.encode(name, "UTF-8") + "&type=2";
    }

    private String getAudio_en() throws UnsupportedEncodingException {
        return YOUDAODictPre + URLEncoder.encode(name, "UTF-8") + "&type=1";
    }


    /**
     * Clamps stress against the current segment count. A value above the count returns count − 1
     * without storing it; for example, "ba#na#na" with stress 5 returns 2. A negative value is
     * stored as 0. A value equal to the count is kept. For group words the count is 1, so any
     * stress above 1 yields 0.
     */
    public int getStress() {
        if (stress > getSpellArr().size()) {
            return getSpellArr().size() - 1;
        }
        if (stress < 0) {
            stress = 0;
        }
        return stress;
    }

    public void setStress(int stress) {
        this.stress = stress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getSymbolsEn() {
        return StringUtils.isEmpty(symbolsEn) ? "" : symbolsEn;
    }

    public String getSymbolsAm() {
        return StringUtils.isEmpty(symbolsAm) ? "" : symbolsAm;
    }

    public void setSymbolsAm(String symbolsAm) {
        this.symbolsAm = symbolsAm;
    }

    /**
     * 获取拼写结果
     *
     * @return 数据格式：t#r#u#c#k#s#u#st##bak -----> [# t ^ r ^ u ^ c ^ k # s ^ u ^ st ^ ## b ^ ^ a ^ ^ ^ ^ k #]
     * 空格分隔
     */
    public List<String> getSpellArrWithGroup() {
        // An empty spell is replaced by name and kept, so later calls and the parcel see the
        // copied value.
        if (StringUtils.isEmpty(spell)) {
            spell = name;
        }
        List<String> letterResult = new ArrayList<>();
        // Group words split on single spaces without trimming. Single words split on '#', with
        // each piece trimmed and cut into chunks of at most five characters. Example: "t#r#uck"
        // gives ["t","r","uck"], and "look after" gives ["look","after"].
        if (isGroupWord()) {
            String[] split = spell.split(" ");
            for (String letter : split) {
                letterResult.add("" + letter);
            }
        } else {
            String[] split = spell.split("#");
            for (String letter : split) {
                letter = StringUtils.trim(letter);
                letterResult.addAll(spliceLetter(letter, 5));
            }
        }

        return letterResult;
    }


    /**
     * 获取拼写单个数组
     *
     * @return 单个数组
     */
    public List<String> getSpellArr() {
        // Unlike getSpellArrWithGroup, a group word yields exactly one element, its full name, and
        // spell is left untouched.
        List<String> letterResult = new ArrayList<>();
        if (isGroupWord()) {
            letterResult.add(getName());
        } else {
            if (StringUtils.isEmpty(spell)) {
                spell = name;
            }
            // String.split keeps empty pieces between consecutive separators, so "st##bak" yields
            // ["st","","bak"]. The empty piece counts as a segment for stress and colouring;
            // trailing empty pieces are dropped.
            String[] split = spell.split("#");
            for (String letter : split) {
                letter = StringUtils.trim(letter);
                letterResult.addAll(spliceLetter(letter, 5));
            }
        }
        return letterResult;
    }

    /**
     * 获取例句列表，有 JSON 数据时先解析
     *
     * @return 例句列表，不为 null
     */
    public List<Diglossia> getExamples_diglossias() {
        // Re-parses on every call while the JSON string is non-blank, replacing any list set
        // through setExamplesDiglossias. A null list gives a fresh empty list that is not stored.
        if (!StringUtils.isBlank(examplesDiglossia)) {
            examplesDiglossias = GsonUtil.getList(examplesDiglossia, new TypeToken<List<Diglossia>>() {
            }.getType());
        }
        if (examplesDiglossias == null) {
            return new ArrayList<>();
        }
        return examplesDiglossias;
    }

    /**
     * 该题是否为填空题
     */
    public boolean isFillMode() {
        int count = getExamples_diglossias().size();
        if (count <= 0) {
            return false;
        } else {
            Random rd = new Random();
            fillIndex = rd.nextInt(count);
            Diglossia diglossia = getExamples_diglossias().get(fillIndex);
            return StringUtils.contains(diglossia.getEnglish(), " " + name + " ");
        }
    }

    /**
     * 返回词汇的第一个例句，并且进行填空
     *
     * @return SpannableStringBuilder
     */
    public SpannableStringBuilder getFirstExamples_diglossiaSpan() {
        // Renders only the example at fillIndex: the English with the word blanked by
        // getEnglishWithFill, a newline, then the translation. Each offset pair excludes the
        // newlines, so stripping the trailing newline leaves every range valid. Example: a
        // 10-character English part gets range [0,10), and the translation starts at 11.
        SpannableStringBuilder diglossiaBuilder = new SpannableStringBuilder("");
        if (!CollectionUtils.isEmpty(getExamples_diglossias())) {
            String content = "";
            List<Pharse> parses = new ArrayList<Pharse>();
            Diglossia diglossia = getExamples_diglossias().get(fillIndex);
            {
                Pharse ps = new Pharse();

                //英文部分，将当前单词换成填空
                String s = diglossia.getEnglishWithFill(name);
                StartAndEnd stat = new StartAndEnd();
                stat.setStart(content.length());
                stat.setEnd(content.length() + s.length());
                ps.setStat(stat);
                content = content + s + "\n";

                //原文结果
                s = diglossia.getContent();
                StartAndEnd contentStat = new StartAndEnd();
                contentStat.setStart(content.length());
                contentStat.setEnd(content.length() + s.length());
                ps.setContent(contentStat);

                parses.add(ps);
                content = content + s + "\n";
            }
            content = StringUtils.stripEnd(content, "\n");
            diglossiaBuilder = new SpannableStringBuilder(content);
            for (int i = 0; i < parses.size(); i++) {
                Pharse parse = parses.get(i);
                //英文部分颜色
                ForegroundColorSpan stat = new ForegroundColorSpan(
                        UIUtils.getColor(R.color.ego_pk_primary_text_color));
                diglossiaBuilder.setSpan(stat, parse.getStat().getStart(),
                        parse.getStat().getEnd(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                //英文部分字体样式
                StyleSpan statSpan = new StyleSpan(Typeface.NORMAL);
                diglossiaBuilder.setSpan(statSpan, parse.getStat().getStart(),
                        parse.getStat().getEnd(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                //原文翻译颜色
                ForegroundColorSpan content2 = new ForegroundColorSpan
                        (UIUtils.getColor(R.color.ego_pk_white_text_color));
                diglossiaBuilder.setSpan(content2, parse.getContent().getStart(), parse.getContent().getEnd(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return diglossiaBuilder;
    }

    /**
     * One English line and one translation line per example. Example: "Hi"/"你好" followed by
     * "Yo"/"哟" builds "Hi\n你好\nYo\n哟\n". The recorded ranges are [0,2), [3,5), [6,8) and [9,10),
     * and the final newline is then stripped.
     */
    public SpannableStringBuilder getExamples_diglossiaSpan() {
        SpannableStringBuilder diglossiaBuilder = new SpannableStringBuilder("");
        if (!CollectionUtils.isEmpty(getExamples_diglossias())) {
            String content = "";
            List<Pharse> parses = new ArrayList<Pharse>();
            for (Diglossia diglossia : getExamples_diglossias()) {
                {
                    Pharse ps = new Pharse();

                    //英文部分，分解
                    String s = diglossia.getEnglish();
                    StartAndEnd stat = new StartAndEnd();
                    stat.setStart(content.length());
                    stat.setEnd(content.length() + s.length());
                    ps.setStat(stat);
                    content = content + s + "\n";

                    //原文结果
                    s = diglossia.getContent();
                    StartAndEnd contentStat = new StartAndEnd();
                    contentStat.setStart(content.length());
                    contentStat.setEnd(content.length() + s.length());
                    ps.setContent(contentStat);

                    parses.add(ps);
                    content = content + s + "\n";
                }
            }
            content = StringUtils.stripEnd(content, "\n");
            diglossiaBuilder = new SpannableStringBuilder(content);
            for (int i = 0; i < parses.size(); i++) {
                Pharse parse = parses.get(i);
                // 前景颜色
                ForegroundColorSpan stat = new ForegroundColorSpan(
                        UIUtils.getColor(R.color.ego_letter_walkman_color_stress));
                diglossiaBuilder.setSpan(stat, parse.getStat().getStart(),
                        parse.getStat().getEnd(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                //英文部分字体样式
                StyleSpan statSpan = new StyleSpan(Typeface.NORMAL);
                diglossiaBuilder.setSpan(statSpan, parse.getStat().getStart(),
                        parse.getStat().getEnd(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 前景颜色
                ForegroundColorSpan content2 = new ForegroundColorSpan
                        (UIUtils.getColor(R.color.colorNormalTextColor));
                diglossiaBuilder.setSpan(content2, parse.getContent().getStart(), parse.getContent().getEnd(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return diglossiaBuilder;
    }


    /**
     * 获取例句 拼接成的SpannableStringBuilder
     * 每个例句末尾带可点击的播放图标，并附上例句来源
     */
    public SpannableStringBuilder getExamples_diglossiaSpan3(final Context mContext) {
        SpannableStringBuilder diglossiaBuilder = new SpannableStringBuilder("");
        if (!CollectionUtils.isEmpty(getExamples_diglossias())) {
            String content = "";
            List<Pharse> parses = new ArrayList<Pharse>();
            for (Diglossia diglossia : getExamples_diglossias()) {
                {
                    Pharse ps = new Pharse();

                    //英文部分，拆分了
                    String s = diglossia.getEnglishWithHolder();
                    StartAndEnd stat = new StartAndEnd();
                    stat.setStart(content.length());
                    stat.setEnd(content.length() + s.length());
                    ps.setStat(stat);
                    content = content + s + "\n\n";

                    //原文结果
                    s = diglossia.getContent();
                    StartAndEnd contentStat = new StartAndEnd();
                    contentStat.setStart(content.length());
                    contentStat.setEnd(content.length() + s.length());
                    ps.setContent(contentStat);

                    content = content + s + "\n\n";

                    //补充例句来源
                    String from = diglossia.getSource();
                    if (from != null && from.length() > 0) {
                        from = "【" + from + "】";
                        StartAndEnd fromStat = new StartAndEnd();
                        fromStat.setStart(content.length());
                        fromStat.setEnd(content.length() + from.length());
                        ps.setSource(fromStat);
                        content = content + from + "\n\n\n\n";
                    }
                    parses.add(ps);
                }
            }
            // Every recorded range ends before the separator that follows it, so trimming the tail
            // does not move any offset.
            content = StringUtils.stripEnd(content, "\n\n");
            diglossiaBuilder = new SpannableStringBuilder(content);
            for (int i = 0; i < parses.size(); i++) {
                try {
                    final Pharse parse = parses.get(i);
                    // The sentence is looked up again by the same index i, which lines up because
                    // parses has exactly one entry per example. Each lookup re-parses the JSON.
                    final String english = getExamples_diglossias().get(i).getEnglishWithHolder();
                    // 前景颜色
                    ForegroundColorSpan stat = new ForegroundColorSpan(
                            UIUtils.getColor(R.color.ego_letter_walkman_color_stress));
                    diglossiaBuilder.setSpan(stat, parse.getStat().getStart(),
                            parse.getStat().getEnd(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    //添加播放按钮
                    ImageSpan imageSpan = new ImageSpan(mContext,
                            R.drawable.ic_ego_walkman_sound_big);
                    // The play icon replaces the last two characters of the English text, and the
                    // click span covers the same two characters. English text shorter than two
                    // characters makes setSpan throw, and the catch below logs the error and skips
                    // the rest of that example's spans.
                    diglossiaBuilder.setSpan(imageSpan, parse.getStat().getEnd() - 2,
                            parse.getStat().getEnd(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    //点击播放按钮朗读例句
                    ClickableSpan click = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            try {
                                playDiglossia(english);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    diglossiaBuilder.setSpan(click, parse.getStat().getEnd() - 2,
                            parse.getStat().getEnd(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


                    //英文部分字体样式
                    StyleSpan statSpan = new StyleSpan(Typeface.NORMAL);
                    diglossiaBuilder.setSpan(statSpan, parse.getStat().getStart(),
                            parse.getStat().getEnd(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // 前景颜色
                    ForegroundColorSpan content2 = new ForegroundColorSpan
                            (UIUtils.getColor(R.color.colorNormalTextColor));
                    diglossiaBuilder.setSpan(content2, parse.getContent().getStart(), parse.getContent().getEnd(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    //例句来源
                    if (null != parse.getSource()) {
                        ForegroundColorSpan source = new ForegroundColorSpan
                                (UIUtils.getColor(R.color.wordDetailFromInfo));
                        diglossiaBuilder.setSpan(source, parse.getSource().getStart(), parse.getSource().getEnd(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, e.getMessage());
                }

            }
        }
        return diglossiaBuilder;
    }

    /**
     * 获取例句 拼接成的SpannableStringBuilder，在调用该方法前请先设置好数据
     */
    public SpannableStringBuilder getWalkmanExamplesDiglossiaSpan() {
        SpannableStringBuilder diglossiaBuilder;
        if (!CollectionUtils.isEmpty(getExamples_diglossias())) {
            String content = "";
            List<Pharse> parses = new ArrayList<Pharse>();
            for (Diglossia diglossia : getExamples_diglossias()) {
                {
                    Pharse ps = new Pharse();

                    //英文部分，分解
                    String s = diglossia.getEnglish();
                    StartAndEnd stat = new StartAndEnd();
                    stat.setStart(content.length());
                    stat.setEnd(content.length() + s.length());
                    ps.setStat(stat);
                    content = content + s + "\n";

                    //原文结果
                    s = diglossia.getContent();
                    StartAndEnd contentStat = new StartAndEnd();
                    contentStat.setStart(content.length());
                    contentStat.setEnd(content.length() + s.length());
                    ps.setContent(contentStat);
                    parses.add(ps);
                    content = content + s + "\n";
                }

            }
            content = StringUtils.stripEnd(content, "\n");
            diglossiaBuilder = new SpannableStringBuilder(content);
            for (int i = 0; i < parses.size(); i++) {
                Pharse parse = parses.get(i);
                // 前景颜色
                ForegroundColorSpan stat = new ForegroundColorSpan(
                        UIUtils.getColor(R.color.ego_letter_walkman_color_stress));
                diglossiaBuilder.setSpan(stat, parse.getStat().getStart(),
                        parse.getStat().getEnd(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                //英文部分字体样式
                StyleSpan statSpan = new StyleSpan(Typeface.NORMAL);
                diglossiaBuilder.setSpan(statSpan, parse.getStat().getStart(),
                        parse.getStat().getEnd(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 前景颜色
                ForegroundColorSpan content2 = new ForegroundColorSpan
                        (UIUtils.getColor(R.color.colorNormalTextColor));
                diglossiaBuilder.setSpan(content2, parse.getContent().getStart(), parse.getContent().getEnd(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        } else {
            diglossiaBuilder = new SpannableStringBuilder("暂无单词例句");
        }
        return diglossiaBuilder;
    }

    /**
     * 拼接拼写的字母
     *
     * @param letter 当前需要拼接的拼写字母
     * @param size   需要拼接的size
     * @return 返回拼接结果
     */
    private List<String> spliceLetter(String letter, int size) {
        // Cuts letter into pieces of size characters, with the remainder as the last piece.
        // Example with size 5: a 12-character string gives "abcde", "fghij" and "kl", because end
        // = 2*5+5+1 = 16 is clamped to 12. A 10-character string gives two pieces of 5. A string
        // of five or fewer characters, including "", comes back as a single piece.
        List<String> spliceLetters = new ArrayList<>();
        if (letter.length() > size) {
            int letterLength = letter.length();
            if (letterLength % size == 0) {
                for (int i = 0; i < letterLength / size; i++) {
                    if (letterLength / size == i) {
                        spliceLetters.add(letter.substring(i * size, i * size + size + 1));
                    } else {
                        spliceLetters.add(letter.substring(i * size, i * size + size));
                    }
                }
            } else {
                int letterSize = letterLength / size;
                for (int i = 0; i < letterSize; i++) {
                    spliceLetters.add(letter.substring(i * size, i * size + size));
                }
                int end = letterSize * size + size + 1;
                if (end > letter.length()) {
                    end = letter.length();
                }
                spliceLetters.add(letter.substring(letterSize * size, end));
            }
        } else {
            spliceLetters.add(letter);
        }
        return spliceLetters;
    }


    public void setSpell(String spell) {
        this.spell = spell;
    }


    public String getParaphrase() {
        return paraphrase;
    }

    public void setParaphrase(String paraphrase) {
        this.paraphrase = paraphrase;
    }

    public void setParaphrases(List<Paraphrase> paraphrases) {
        this.paraphrases = paraphrases;
    }


    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public void setVariants(List<Variant> variants) {
        this.variants = variants;
    }

    public String getExamplesDiglossia() {
        return examplesDiglossia;
    }

    public void setExamplesDiglossia(String examplesDiglossia) {
        this.examplesDiglossia = examplesDiglossia;
    }

    public List<Diglossia> getExamplesDiglossias() {
        return examplesDiglossias;
    }

    public void setExamplesDiglossias(List<Diglossia> examplesDiglossias) {
        this.examplesDiglossias = examplesDiglossias;
    }

    public List<Variant> getVariants() {
        // Re-parses the look-alike JSON on each call while it is non-blank. Unlike the example
        // getter, this can return null.
        if (!StringUtils.isBlank(variant)) {
            variants = GsonUtil.getList(variant, new TypeToken<List<Variant>>() {
            }.getType());
        }
        return variants;
    }

    /**
     * 获取形似 拼接成的SpannableStringBuilder
     *
     * @return SpannableStringBuilder
     */
    public SpannableStringBuilder getVariantSpan() {
        // Each look-alike word becomes one line: its state, two spaces, then its content. The
        // state takes the normal text colour, and the content takes the stress colour with normal
        // style. Example: state "adj." with content "apt" gives ranges [0,4) and [6,9).
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        if (!CollectionUtils.isEmpty(getVariants())) {
            String content = "";
            List<Pharse> parses = new ArrayList<Pharse>();
            for (Variant variant : getVariants()) {
                {
                    Pharse ps = new Pharse();

                    //词性介绍
                    String s = variant.getState();
                    StartAndEnd stat = new StartAndEnd();
                    stat.setStart(content.length());
                    stat.setEnd(content.length() + s.length());
                    ps.setStat(stat);
                    content = content + s + "  ";

                    //状态介绍，对单词进行介绍
                    s = variant.getContent();
                    StartAndEnd contentStat = new StartAndEnd();
                    contentStat.setStart(content.length());
                    contentStat.setEnd(content.length() + s.length());
                    ps.setContent(contentStat);
                    parses.add(ps);
                    content = content + s + "\n";
                }

            }
            content = StringUtils.stripEnd(content, "\n");
            builder = new SpannableStringBuilder(content);
            for (int i = 0; i < parses.size(); i++) {
                Pharse parse = parses.get(i);

                //词性黑色
                ForegroundColorSpan stat = new ForegroundColorSpan(
                        UIUtils.getColor(R.color.colorNormalTextColor));
                builder.setSpan(stat, parse.getStat().getStart(),
                        parse.getStat().getEnd(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                //词性介绍，深颜色
                ForegroundColorSpan content2 = new ForegroundColorSpan
                        (UIUtils.getColor(R.color.ego_letter_walkman_color_stress));
                builder.setSpan(content2, parse.getContent().getStart(), parse.getContent().getEnd(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                //词性介绍字体样式
                StyleSpan statSpan = new StyleSpan(Typeface.NORMAL);
                builder.setSpan(statSpan, parse.getContent().getStart(),
                        parse.getContent().getEnd(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * 返回词汇对应的所有解释
     */
    public List<Paraphrase> getParaphrases() {
        // Re-parses the paraphrase JSON on each call while it is non-blank. Otherwise it returns
        // whatever list is stored, which may be null.
        if (!StringUtils.isBlank(paraphrase)) {
            paraphrases = GsonUtil.getList(paraphrase, new TypeToken<List<Paraphrase>>() {
            }.getType());
        }
        return paraphrases;
    }

    /**
     * 返回词汇的第一个解释
     */
    public Paraphrase getFirstParaphrase() {
        // Returns null when there is no paraphrase JSON and no stored list, or when the list is
        // empty.
        if (!StringUtils.isBlank(paraphrase)) {
            paraphrases = GsonUtil.getList(paraphrase, new TypeToken<List<Paraphrase>>() {
            }.getType());
        }
        if (CollectionUtils.isEmpty(paraphrases)) {
            return null;
        } else {
            return paraphrases.get(0);
        }
    }

    /**
     * 如果后台返回meaning字段，则使用该字段，
     * 否则取第一个释义的第一项
     */
    public String getFirstParaphraseString() {

        // A non-empty meaning is returned as it is and skips all paraphrase processing.
        if (!StringUtils.isEmpty(meaning)) {
            return meaning;
        }


        StringBuffer sb = new StringBuffer();
        Paraphrase firstParaphrase = getFirstParaphrase();
        if (firstParaphrase == null) {
            return "暂无单词释义";
        } else {
            // Removes one fixed pattern and every angle bracket. It then keeps the text before the
            // first full-width comma and, from that, the part before the first space. Example: "苹果
            // 果子，苹果树" gives "苹果". Content that starts with a space gives "".
            String fp = firstParaphrase.getContent();
            fp = fp.replaceAll("onL\\\\(\\\\)", "");
            fp = fp.replaceAll("<", "");
            fp = fp.replaceAll(">", "");
            String[] splitArr = fp.split("，");
            String[] sp = splitArr[0].split(" ");
            sb.append(sp[0]);
            return String.valueOf(sb);
        }

    }

    /**
     * Builds one line per paraphrase: its attr, two spaces, then its content. The result is plain
     * text with no spans applied.
     */
    public SpannableStringBuilder getParaphraseSpan() {
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        if (!CollectionUtils.isEmpty(getParaphrases())) {
            String content = "";
            List<Pharse> parses = new ArrayList<Pharse>();
            for (Paraphrase paraphrase : getParaphrases()) {
                {
                    Pharse ps = new Pharse();

                    //词性介绍
                    String s = paraphrase.getAttr();
                    StartAndEnd stat = new StartAndEnd();
                    stat.setStart(content.length());
                    stat.setEnd(content.length() + s.length());
                    ps.setStat(stat);
                    content = content + s + "  ";

                    //词性介绍，对单词进行介绍
                    s = paraphrase.getContent();
                    StartAndEnd contentStat = new StartAndEnd();
                    contentStat.setStart(content.length());
                    contentStat.setEnd(content.length() + s.length());
                    ps.setContent(contentStat);
                    parses.add(ps);
                    content = content + s + "\n";
                }

            }
            content = StringUtils.stripEnd(content, "\n");
            builder = new SpannableStringBuilder(content);
        }
        return builder;
    }

    /**
     * Group words show only the first paraphrase string, or the meaning when set. Single words
     * show every paraphrase line.
     */
    public SpannableStringBuilder getWalkmanParaphraseSpan() {
        SpannableStringBuilder builder;
        if (isGroupWord()) {
            builder = new SpannableStringBuilder(getFirstParaphraseString());
        } else {
            builder = getParaphraseSpan();
        }
        return builder;
    }
    /**
     * 获取当前的英文词汇解释，取前两个解释
     */
    public SpannableStringBuilder getParaphraseSpanFor2() {
        // Stays null for a single word that has no paraphrases, so callers must handle a null
        // result. Only the first two paraphrases are rendered.
        SpannableStringBuilder builder = null;
        if (isGroupWord()) {
            builder = new SpannableStringBuilder(getFirstParaphraseString());
        } else {
            if (!CollectionUtils.isEmpty(getParaphrases())) {
                String content = "";
                List<Pharse> parses = new ArrayList<Pharse>();
                int index = 0;
                for (Paraphrase paraphrase : getParaphrases()) {
                    if (index == 2) {
                        break;
                    }
                    {
                        Pharse ps = new Pharse();

                        //词性介绍
                        String s = paraphrase.getAttr();
                        StartAndEnd stat = new StartAndEnd();
                        stat.setStart(content.length());
                        stat.setEnd(content.length() + s.length());
                        ps.setStat(stat);
                        content = content + s + "  ";

                        //词性介绍，对单词进行介绍
                        s = paraphrase.getContent();
                        StartAndEnd contentStat = new StartAndEnd();
                        contentStat.setStart(content.length());
                        contentStat.setEnd(content.length() + s.length());
                        ps.setContent(contentStat);
                        parses.add(ps);
                        content = content + s + "\n";
                    }
                    index++;
                }
                content = StringUtils.stripEnd(content, "\n");
                builder = new SpannableStringBuilder(content);
            }
        }
        return builder;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    /**
     * Two words are equal when their ids match, so two words with null ids also compare equal.
     * hashCode agrees with this by returning 0 for a null id.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof WordDTO) {
            return StringUtils.equals(((WordDTO) obj).id, id);
        }
        return false;

    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }


    public void setSymbolsEn(String symbolsEn) {
        this.symbolsEn = symbolsEn;
    }

    public String getSpell() {
        return spell;
    }

    public int getFillIndex() {
        return fillIndex;
    }

    public void setFillIndex(int fillIndex) {
        this.fillIndex = fillIndex;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public Long getUuid() {
        return uuid;
    }

    public void setUuid(Long uuid) {
        this.uuid = uuid;
    }


    public String getMToken() {
        return mToken;
    }

    public void setMToken(String mToken) {
        this.mToken = mToken;
    }

    private static final String TAG = "WordDTO";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor field for field; reordering either side
     * mixes up the values. unit and lesson are not written and come back null after unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mToken);
        dest.writeValue(this.uuid);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.symbolsEn);
        dest.writeString(this.symbolsAm);
        dest.writeString(this.spell);
        dest.writeInt(this.stress);
        dest.writeString(this.paraphrase);
        // Paired with createTypedArrayList(Paraphrase.CREATOR) on the read side. A null list is
        // written as null and read back as null.
        dest.writeTypedList(this.paraphrases);
        dest.writeString(this.variant);
        dest.writeList(this.variants);
        dest.writeString(this.examplesDiglossia);
        dest.writeString(this.meaning);
        // A missing date is written as -1 and read back as null. A Date whose time is exactly -1
        // ms would also come back as null.
        dest.writeLong(this.updateTime != null ? this.updateTime.getTime() : -1);
        dest.writeList(this.examplesDiglossias);
        dest.writeString(this.moduleCode);
        dest.writeString(this.albumId);
        dest.writeString(this.type);
        dest.writeInt(this.fillIndex);
        dest.writeByte(this.isRight ? (byte) 1 : (byte) 0);
        dest.writeString(this.wordBookId);
        dest.writeString(walkmanWordId);
        dest.writeString(photo);
    }

    /**
     * variants and examplesDiglossias always come back as non-null lists, while paraphrases can
     * come back null.
     */
    protected WordDTO(Parcel in) {
        this.mToken = in.readString();
        this.uuid = (Long) in.readValue(Long.class.getClassLoader());
        this.id = in.readString();
        this.name = in.readString();
        this.symbolsEn = in.readString();
        this.symbolsAm = in.readString();
        this.spell = in.readString();
        this.stress = in.readInt();
        this.paraphrase = in.readString();
        this.paraphrases = in.createTypedArrayList(Paraphrase.CREATOR);
        this.variant = in.readString();
        this.variants = new ArrayList<Variant>();
        in.readList(this.variants, Variant.class.getClassLoader());
        this.examplesDiglossia = in.readString();
        this.meaning = in.readString();
        long tmpUpdateTime = in.readLong();
        this.updateTime = tmpUpdateTime == -1 ? null : new Date(tmpUpdateTime);
        this.examplesDiglossias = new ArrayList<Diglossia>();
        in.readList(this.examplesDiglossias, Diglossia.class.getClassLoader());
        this.moduleCode = in.readString();
        this.albumId = in.readString();
        this.type = in.readString();
        this.fillIndex = in.readInt();
        this.isRight = in.readByte() != 0;
        this.wordBookId = in.readString();
        this.walkmanWordId = in.readString();
        this.photo=in.readString();
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<WordDTO> CREATOR = new Parcelable.Creator<WordDTO>() {
        @Override
        public WordDTO createFromParcel(Parcel source) {
            return new WordDTO(source);
        }

        @Override
        public WordDTO[] newArray(int size) {
            return new WordDTO[size];
        }
    };

    public String getWordBookId() {
        return wordBookId;
    }

    public void setWordBookId(String wordBookId) {
        this.wordBookId = wordBookId;
    }

    public String getWalkmanWordId() {
        return walkmanWordId;
    }

    public void setWalkmanWordId(String walkmanWordId) {
        this.walkmanWordId = walkmanWordId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * 百度语音中文拼读
     *
     * @param content 需要播放的内容
     */
    public static void playZhcnCon(String content) {
        // Null or empty content is only logged, and nothing is played.
        if (content == null || content.length() == 0) {
            LogUtil.e(TAG, "content is invalid: " + content);
            return;
        }
        try {
            // Plays through ExoPlayerUtil, unlike the example sentences in playDiglossia, which go
            // through PlayerUtil. An encoding failure is logged and nothing is played.
            String bd_zh = "https://fanyi.baidu.com/gettts?lan=zh&text=" + URLEncoder.encode(content,
                    "UTF-8") + "&spd=2&source=web";
            ExoPlayerUtil.play(bd_zh);
        } catch (UnsupportedEncodingException e) {
            LogUtil.e("", e);
        }
    }

}
