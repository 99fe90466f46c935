/*
 * Binds each word in a list to a swipe card and wires a press-and-hold microphone button on that
 * card. The card shows a photo layout when the word has a photo and a default layout when it does
 * not. onBindData finds the card's views, creates a new recorder and dialog, and picks the layout.
 * It then fills in the pronunciation and hands off to iniDefaultView or iniPhotoView. The view and
 * recorder fields are shared by all cards and hold whatever the last onBindData call set, so both
 * ini methods depend on running right after it.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.adapter.guan1;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.base.util.player.PlayerUtil;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.imageview.WImageView;
import com.norrotia.app.wenwen.library.view.widget.swipecardview.BaseCardAdapter;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.audioRec.AudioDialogManager;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.audioRec.AudioRecUtil;

import java.util.List;

public class Guan1CardAdapter extends BaseCardAdapter implements
		AudioRecUtil.OnAudioStatusUpdateListener {

	/**
	 * Backing list, replaced as a whole by setDatas and read by index in onBindData, so each bound
	 * position must be below its size.
	 */
	private List<WordDTO> mDatas;
	/**
	 * These view fields are reassigned on every bind and refer to the views of the most recently
	 * bound card.
	 */
	protected View photoLayout;
	protected View defaultLayout;
	protected Button imgMic;
	protected TextView m_paraphrase_text;
	/**
	 * The recorder and dialog are recreated in each onBindData call. The touch listener reads
	 * these fields when an event arrives, so it uses the latest instances rather than the ones
	 * created for its own card.
	 */
	private AudioRecUtil mAudioRecUtil;
	private AudioDialogManager dialogManager;

	public Guan1CardAdapter(List<WordDTO> mDatas) {
		this.mDatas = mDatas;
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public int getCardLayoutId() {
		return R.layout.item_ego_guanqia1_card_view;
	}

	@Override
	public void onBindData(final int position, View cardview) {
		// An empty list binds nothing and leaves the card's views untouched.
		if (getCount() == 0) {
			return;
		}
		final WordDTO mWordDTO = mDatas.get(position);
		photoLayout = cardview.findViewById(R.id.photo_view_layout);
		defaultLayout = cardview.findViewById(R.id.default_view_layout);
		// 判断是否有图片，来切换布局
		View currentLayout;
		// The dialog is tied to whichever activity the application reports as current at bind
		// time.
		dialogManager = new AudioDialogManager(WenWenApplication
				.getApplicationCtx().getCurrentActivity());
		mAudioRecUtil = new AudioRecUtil();
		mAudioRecUtil.setOnAudioStatusUpdateListener(this);
		// An empty photo value selects the default layout; the same test decides visibility below
		// and which ini method runs.
		if (StringUtils.isEmpty(mWordDTO.getPhoto())) {
			currentLayout = defaultLayout;
		} else {
			currentLayout = photoLayout;
		}
		if (StringUtils.isEmpty(mWordDTO.getPhoto())) {
			defaultLayout.setVisibility(View.VISIBLE);
			photoLayout.setVisibility(View.GONE);
			// Each layout has its own record button with the same id, so the lookup is limited to
			// the visible layout.
			imgMic = (Button) defaultLayout.findViewById(R.id.img_btn_record);
		} else {
			defaultLayout.setVisibility(View.GONE);
			photoLayout.setVisibility(View.VISIBLE);
			imgMic = (Button) photoLayout.findViewById(R.id.img_btn_record);
		}

		TextView m_uk_text = (TextView) currentLayout
				.findViewById(R.id.m_uk_text);
		m_paraphrase_text = (TextView) currentLayout
				.findViewById(R.id.m_paraphrase_text);
		m_uk_text.setText(mWordDTO.getSymbolsUser());

		if (StringUtils.isEmpty(mWordDTO.getPhoto())) {
			iniDefaultView(position, mWordDTO, currentLayout);
		} else {
			iniPhotoView(mWordDTO, currentLayout);
		}

		imgMic.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Without permission the event is not consumed and no recording starts; the check
				// itself may open the permission prompt.
				if (!checkAudioRecPerm()) {
					return false;
				}
				int action = event.getAction();
				int x = (int) event.getX();
				int y = (int) event.getY();
				switch (action) {
					// Press and hold records. Release stops, hides the dialog and plays the clip
					// back. Cancel stops recording and hides the dialog.
					case MotionEvent.ACTION_DOWN:
						dialogManager.showRecorderingDialog();
						mAudioRecUtil.startRecord();
						break;
					case MotionEvent.ACTION_MOVE:
						break;
					case MotionEvent.ACTION_UP:
						mAudioRecUtil.stopRecord();
						dialogManager.dismissDialog();
						mAudioRecUtil.playAudio();
						break;
					case MotionEvent.ACTION_CANCEL:
						mAudioRecUtil.stopRecord();
						dialogManager.dismissDialog();
						break;
					default:
						break;
				}
				// Consuming every event after DOWN keeps the MOVE, UP and CANCEL events of the
				// same gesture coming to this listener.
				return true;
			}
		});
	}

	/**
	 * Returns true only when RECORD_AUDIO is already granted. Otherwise it asks the current
	 * activity for the permission with request code 1 and returns false, so the press that
	 * triggered the prompt records nothing.
	 */
	private boolean checkAudioRecPerm() {
		boolean hasPermission = false;
		//音频录制权限（检测）
		String[] PERMISSION_AUDIO = {Manifest.permission.RECORD_AUDIO};
		int permissionAudio = ActivityCompat.checkSelfPermission(WenWenApplication.getApplicationCtx().getCurrentActivity(),
				Manifest.permission.RECORD_AUDIO);
		if (permissionAudio != PackageManager.PERMISSION_GRANTED) {
			// 没有权限，申请权限
			ActivityCompat.requestPermissions(WenWenApplication.getApplicationCtx().getCurrentActivity(), PERMISSION_AUDIO,
					1);
		} else {
			// 有权限
			hasPermission = true;
		}
		return hasPermission;
	}


	/**
	 * Reads its views from the defaultLayout field and writes m_paraphrase_text, so it relies on
	 * onBindData having set both for this card.
	 */
	public void iniDefaultView(final int position, final WordDTO mWordDTO,
							   View crrentView) {
		TextView m_unit_text = (TextView) defaultLayout
				.findViewById(R.id.m_unit_text);
		m_unit_text.setText(mWordDTO.getUnitBuilder("#14ae37"));
		m_paraphrase_text.setText(mWordDTO.getParaphraseSpanFor2());
		Button m_langdu_btn = (Button) defaultLayout
				.findViewById(R.id.m_langdu_btn);
		// A click plays the pronunciation audio of the word captured when this card was bound,
		// through PlayerUtil.
		m_langdu_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				playAudio(mWordDTO.getAudioUser());
			}
		});

	}

	/**
	 * Builds the image address by appending the word's photo code to a fixed download path. It
	 * shows the plain meaning instead of the styled paraphrase used by the default layout.
	 */
	public void iniPhotoView(WordDTO mWordDTO, View crrentView) {
		WImageView photoView = (WImageView) photoLayout
				.findViewById(R.id.word_image);
		photoView.setImageUrl("https://files.example/consumer-attachment/action/attachment/downLoad?code="
				+ mWordDTO.getPhoto());
		m_paraphrase_text.setText(mWordDTO.getMeaning());
	}

	private void playAudio(String audio) {
		PlayerUtil.play(audio);
	}

	public void setDatas(List<WordDTO> mDatas) {
		this.mDatas = mDatas;
	}

	@Override
	public int getVisibleCardCount() {
		// Reports five as the number of cards the swipe view shows stacked.
		return 5;
	}

	@Override
	public void onUpdate(double db, long time) {

	}

	@Override
	public void onStop(String filePath) {

	}
}
