/*
 * Keeps mCards as a window of inflated cards over adapter items from mShowingIndex, top card
 * first, while the FrameLayout holds them in reverse so the top card is drawn last.
 * notifyDatasetChanged rebuilds the window. A swipe, by touch or slideCardOut, animates the top
 * card away, and onCardGone reuses that view for the next unseen item at the bottom. mSliding
 * blocks touches and further slides while the animation runs.
 */
package com.norrotia.app.wenwen.library.view.widget.swipecardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 叠放的卡片：最多 getVisibleCardCount 张卡片叠在一起，最上面一张为当前卡片。
 * 当前卡片左右滑出（手势拖过三分之一宽度，或 slideCardOut）后回调 onCardVanish，该视图绑定后面的
 * 数据放回最底下，下一张成为当前卡片并回调 onShow。retainLastCard 为 true 时最后一张不滑走，只回调 onCardVanish。
 */
public class SwipeCardView extends FrameLayout {

    public enum SlideType {
        LEFT, RIGHT
    }

    public interface CardsSlideListener {
        void onShow(int index);

        void onCardVanish(int index, SlideType type);

        void onItemClick(View cardImageView, int index);
    }

    /** 从上到下的卡片视图，第 0 个为当前卡片 */
    private final List<View> mCards = new ArrayList<>();
    private BaseCardAdapter mAdapter;
    private CardsSlideListener mListener;
    /**
     * Adapter position of the top card; the card at mCards index i shows item mShowingIndex + i.
     */
    private int mShowingIndex;
    private boolean mRetainLastCard;
    private boolean mEnableSwipe = true;
    private boolean mSliding;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private boolean mDragging;

    public SwipeCardView(Context context) {
        this(context, null);
    }

    public SwipeCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(BaseCardAdapter adapter) {
        mAdapter = adapter;
        notifyDatasetChanged(0);
    }

    public void setCardsSlideListener(CardsSlideListener listener) {
        mListener = listener;
    }

    public void retainLastCard(boolean retain) {
        mRetainLastCard = retain;
    }

    public void enableSwipe(boolean enable) {
        mEnableSwipe = enable;
    }

    public List<View> getViewList() {
        return mCards;
    }

    public boolean isLastCardView() {
        return mAdapter != null && mShowingIndex == mAdapter.getCount() - 1;
    }

    /**
     * 从第 index 项开始重新生成卡片并显示。
     */
    public void notifyDatasetChanged(int index) {
        removeAllViews();
        mCards.clear();
        mShowingIndex = index;
        mSliding = false;
        if (mAdapter == null) return;
        // Visible count 3, item count 10 and index 8 give two cards bound to items 8 and 9; an
        // index past the end gives none.
        int count = Math.min(mAdapter.getVisibleCardCount(), mAdapter.getCount() - index);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; i++) {
            View card = inflater.inflate(mAdapter.getCardLayoutId(), this, false);
            mAdapter.onBindData(index + i, card);
            mCards.add(card);
            // Child index 0 is drawn first, so each later item goes under the earlier ones and
            // mCards[0] ends on top.
            addView(card, 0);
        }
        arrangeCards();
        // Posted so onShow runs after this call returns; the bound check is repeated because the
        // data may have changed by then.
        if (!mCards.isEmpty()) post(() -> {
            if (mListener != null && mShowingIndex < mAdapter.getCount()) mListener.onShow(mShowingIndex);
        });
    }

    /** 下面的卡片依次缩小、下移一点，露出叠放的边缘 */
    private void arrangeCards() {
        float step = 8 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < mCards.size(); i++) {
            View card = mCards.get(i);
            card.setTranslationX(0);
            card.setRotation(0);
            // Card i moves down i*8dp and scales to 1-0.04*i, so with three cards the bottom one
            // is 16dp lower at 92%; translation and rotation are reset so a reused card loses its
            // swipe pose.
            card.setTranslationY(i * step);
            card.setScaleX(1 - i * 0.04f);
            card.setScaleY(1 - i * 0.04f);
        }
    }

    public void slideCardOut(final SlideType type) {
        if (mCards.isEmpty() || mSliding) return;
        final int index = mShowingIndex;
        // With retainLastCard on, the last item is never animated away, and only onCardVanish is
        // reported.
        if (mRetainLastCard && isLastCardView()) {
            if (mListener != null) mListener.onCardVanish(index, type);
            return;
        }
        mSliding = true;
        final View card = mCards.get(0);
        float toX = (type == SlideType.LEFT ? -1.5f : 1.5f) * getWidth();
        card.animate().translationX(toX).rotation(type == SlideType.LEFT ? -20 : 20).setDuration(250)
                .withEndAction(() -> onCardGone(card, index, type));
    }

    private void onCardGone(View card, int index, SlideType type) {
        mSliding = false;
        // A notifyDatasetChanged during the animation has already replaced the cards, so the
        // finished card is ignored.
        if (mCards.isEmpty() || mCards.get(0) != card) return; // 期间已重新设置了数据
        mCards.remove(0);
        removeView(card);
        mShowingIndex = index + 1;
        // With three cards for items 0-2, removing the top leaves two and showing becomes 1, so
        // next is 3 and the gone view is rebound to item 3; near the end the stack just shrinks.
        int next = mShowingIndex + mCards.size();
        if (next < mAdapter.getCount()) {
            mAdapter.onBindData(next, card);
            mCards.add(card);
            addView(card, 0);
        }
        arrangeCards();
        if (mListener != null) {
            // onCardVanish comes before onShow of the new top card, and onShow is skipped once
            // past the last item.
            mListener.onCardVanish(index, type);
            if (mShowingIndex < mAdapter.getCount()) mListener.onShow(mShowingIndex);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnableSwipe || mCards.isEmpty() || mSliding) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // Takes over only a move beyond the touch slop that is more horizontal than
                // vertical, so taps and vertical scrolls still reach child views.
                mDragging = Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY);
                return mDragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnableSwipe || mCards.isEmpty() || mSliding) return false;
        View card = mCards.get(0);
        // The down point recorded in onInterceptTouchEvent carries over, so a drag taken from a
        // child keeps its origin.
        float dx = ev.getX() - mDownX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(dx) > mTouchSlop) mDragging = true;
                if (mDragging) {
                    card.setTranslationX(dx);
                    // The tilt grows with the drag: on a 300 px view, 150 px tilts the card 10
                    // degrees.
                    card.setRotation(dx / getWidth() * 20);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    if (mListener != null) mListener.onItemClick(card, mShowingIndex);
                } else if (Math.abs(dx) > getWidth() / 3f) {
                    slideCardOut(dx < 0 ? SlideType.LEFT : SlideType.RIGHT);
                } else {
                    card.animate().translationX(0).rotation(0).setDuration(200);
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                card.animate().translationX(0).rotation(0).setDuration(200);
                mDragging = false;
                return true;
            default:
                return true;
        }
    }
}
