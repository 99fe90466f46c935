/*
 * Supplies the third stage's page by inflating its layout without attaching it to the container.
 * It holds no other state or logic.
 */
package com.norrotia.app.wenwen.ui.app.children.chuangguan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotia.app.wenwen.R;

public class Guanqia3Fragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_guanqia3, container, false);
    }
}
