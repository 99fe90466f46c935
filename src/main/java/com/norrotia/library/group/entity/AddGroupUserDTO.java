/*
 * A raw HashMap subclass with no members of its own, holding whatever keys and values callers put
 * in.
 */
package com.norrotia.library.group.entity;

import java.util.HashMap;

public class AddGroupUserDTO extends HashMap {

}
