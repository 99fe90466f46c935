/*
 * Single callback that receives the UpdateError when an update step fails.
 */
package com.norrotia.app.wenwen.library.update;

public interface OnFailureListener {
    void onFailure(UpdateError error);
}
