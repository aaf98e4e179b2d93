/*
 * Queries the Phone data rows of the contacts provider for the display name and number only, and
 * turns each row into a MyContacts.
 */
package com.ixdetia.health.userinfo

import android.content.Context
import android.provider.ContactsContract
import com.ixdetia.health.userinfo.bean.MyContacts

/**
 * Reads the phone's address book.
 */
object ContactUtils {

    /**
     * Every contact's name and phone number, spaces and dashes taken out of the number.
     */
    fun getAllContacts(context: Context): List<MyContacts> {
        val contacts = ArrayList<MyContacts>()
        // The provider returns one row per phone number, so a contact with two numbers appears
        // twice. A null cursor gives an empty list, and use closes the cursor.
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                contacts.add(MyContacts().apply {
                    name = cursor.getString(0) ?: ""
                    // Null columns become empty strings; for example, "138-0000 0001" becomes
                    // "13800000001".
                    phone = (cursor.getString(1) ?: "").replace(" ", "").replace("-", "")
                })
            }
        }
        return contacts
    }
}
