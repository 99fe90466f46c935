/*
 * Callbacks for the word-list dialog: commit gets the dialog plus the chosen words, while cancel
 * and dismiss get only the dialog.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.over.adapter;

import android.support.v7.app.AppCompatDialog;

import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;

import java.util.List;

public interface PkOverDialogClickListener {

    void onCommitClick(AppCompatDialog mAppCompatDialog,List<WordDTO> chooseWords);

    void onCancelClick(AppCompatDialog mAppCompatDialog);

    void onDismiss(AppCompatDialog mAppCompatDialog);
}
