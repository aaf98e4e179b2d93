/*
 * Shows small selection dialogs and reports the choice through a callback. One is a bottom sheet
 * offering two text options plus cancel. Another is a wheel picker over a list of strings. The
 * third is a date-time picker that returns milliseconds.
 */
package com.ixdetia.health.weight

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixdetia.health.R

class DialogUtils {

    /**
     * A fun interface, so callers can pass a lambda; position is 0 for the first option and 1 for
     * the second.
     */
    fun interface OnSelectCallback {
        fun onSelectCallback(dialog: Dialog, position: Int)
    }

    companion object {

        fun showSelectTwo(
            context: Context?,
            info1: String?,
            info2: String?,
            callback: OnSelectCallback?
        ): BottomSheetDialog {
            // context must be non-null despite its nullable type, since a null value throws here.
            val dialog = BottomSheetDialog(context!!)
            val rootView = View.inflate(context, R.layout.dialog_select_info, null)
            val view1 = rootView.findViewById<TextView>(R.id.tv_boy)
            val view2 = rootView.findViewById<TextView>(R.id.tv_girl)
            view1.text = info1
            view2.text = info2
            // With a null callback, tapping an option neither reports it nor dismisses the sheet.
            view1.setOnClickListener {
                callback?.let {
                    // The callback runs before dismiss, so it receives the dialog while it is
                    // still showing.
                    it.onSelectCallback(dialog, 0)
                    dialog.dismiss()
                }
            }
            view2.setOnClickListener {
                callback?.let {
                    it.onSelectCallback(dialog, 1)
                    dialog.dismiss()
                }
            }

            // Cancel dismisses without calling the callback.
            rootView.findViewById<View>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }

            dialog.setContentView(rootView)
            dialog.show()
            // The returned dialog is already showing, so the caller can dismiss it later.
            return dialog
        }


        /**
         *   list : 所有选项
         *   点击确定后的回调
         */
        fun selectOne(context: Context, list: List<String>, result: (Int) -> Unit) {
            // Only the first-column index is used, and it is the position of the chosen string in
            // list.
            val pvOptions = OptionsPickerBuilder(
                context
            ) { index, _, _, _ ->
                result.invoke(index)
            }
                .setTitleBgColor(Color.WHITE)
                .setSubmitColor(
                    context.resources.getColor(
                        R.color.common_txt_active_color
                    )
                )
                .setCancelColor(context.resources.getColor(R.color.common_txt_color))
                .build<String>()
            // Passing null for the second and third columns leaves the picker with a single
            // column.
            pvOptions.setNPicker(list, null, null)
            pvOptions.show()
        }

        fun showSelectTime(context: Context, result: (selectTime: Long) -> Unit) {
            // result receives the picked Date as epoch milliseconds via Date.time.
            TimePickerBuilder(context, OnTimeSelectListener { date, _ ->
                result.invoke(date.time)
            })
                .setTitleBgColor(Color.WHITE)
                .setSubmitColor(
                    context.resources.getColor(
                        R.color.common_txt_active_color
                    )
                )
                .setCancelColor(context.resources.getColor(R.color.common_txt_color))
                .build()
                .show()
        }
    }
}
