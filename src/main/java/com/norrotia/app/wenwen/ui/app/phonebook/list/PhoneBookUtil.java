/*
 * Reads the device's contacts into PhoneContactDTO objects and keeps only those with a phone
 * number. It walks the contacts table, then runs a second query on the phone table for each
 * contact id and takes the first number found. The result list is a static field reused across
 * calls. Each call clears and refills it, so a list returned earlier changes on the next call, and
 * destroy drops it.
 */
package com.norrotia.app.wenwen.ui.app.phonebook.list;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.norrotia.app.wenwen.data.dto.phonebook.PhoneContactDTO;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PhoneBookUtil {
	/**
	 * The same list instance is returned to every caller until destroy replaces it.
	 */
	private static List<PhoneContactDTO> mPhoneContactDTOs;
	private static PhoneContactDTO mPhoneContactDTO;

    /**
     * 获得手机上的所有通讯录
     */
	public static List<PhoneContactDTO> getAllContact(Context context) {
		if (mPhoneContactDTOs != null) {
			mPhoneContactDTOs.clear();
		} else {
			mPhoneContactDTOs = new ArrayList<>();
		}
        ContentResolver resolver = context.getContentResolver();
        Cursor mPhoneCursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        // A null cursor ends the call with the freshly cleared list, so the caller gets an empty
        // list rather than null.
        if(mPhoneCursor == null) {
        	return mPhoneContactDTOs;
        }

		while (mPhoneCursor.moveToNext()) {
            mPhoneContactDTO = new PhoneContactDTO();
			String contactId = mPhoneCursor.getString(mPhoneCursor.getColumnIndex(ContactsContract.Contacts._ID));

            // The display name is read from the contacts cursor using the Phone column constant.
            String name = mPhoneCursor.getString(mPhoneCursor.getColumnIndex(Phone.DISPLAY_NAME));

            mPhoneContactDTO.setId(contactId);
            mPhoneContactDTO.setName(name);

            Cursor phone = resolver.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);

            // Only the first phone row is used, so a contact with three numbers yields one entry
            // holding the first number.
            if (phone.moveToNext()) {
                String phoneNumber = phone.getString(phone.getColumnIndex(Phone.NUMBER));
                mPhoneContactDTO.number = phoneNumber;
            }
            phone.close();

            // Entries whose number is still null or empty, such as a name-only contact, are
            // dropped.
            if(!StringUtils.isEmpty(mPhoneContactDTO.number)){
            	mPhoneContactDTOs.add(mPhoneContactDTO);
            }
        }
        mPhoneCursor.close();
        return mPhoneContactDTOs;
    }

    /**
     * After destroy, the next getAllContact call allocates a new list.
     */
    public static void destroy(){
        if(mPhoneContactDTOs != null){
            mPhoneContactDTOs.clear();
            mPhoneContactDTOs = null;
        }
        mPhoneContactDTO = null;
    }
}
