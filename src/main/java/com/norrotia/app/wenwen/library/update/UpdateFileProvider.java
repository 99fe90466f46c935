/*
 * Empty FileProvider subclass; all of its behavior comes from the support-library FileProvider.
 */
package com.norrotia.app.wenwen.library.update;

import android.support.v4.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
