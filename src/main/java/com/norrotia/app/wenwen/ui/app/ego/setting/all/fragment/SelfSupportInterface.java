/*
 * Interface with no members; implementing it adds no obligations.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.all.fragment;

public interface SelfSupportInterface {
}
