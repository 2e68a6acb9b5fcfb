package eg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.carousel.WheelItem
import app.ui.actions2.ViewUtils
import dialogs.DialogPickerBinding
import wheel.WheelView

/**
 * The hours picker (PickerClickListener's host): an hour wheel (0 to 23) and a minute wheel in
 * the date picker's layout. Confirming posts [hour] and [minute] as the fragment result
 * ARGS_RESPONSE_PICKER_HOURS (PickerClickListener 0); the other button only closes (1). The
 * wheels start at 0:00. Nothing in the tree opens it yet.
 */
class HoursPickerDialog : DarkThemeInitializer() {
    var hour: Int = 0
        private set
    var minute: Int = 0
        private set

    private var binding: DialogPickerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = DialogPickerBinding.inflate(inflater, container, false)
        binding = view
        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layout = binding!!.layout
        layout.removeAllViews()
        layout.addView(wheel(0, (0..23).map { WheelItem("$it", "$it") }, hour) { hour = it.toInt() })
        layout.addView(wheel(2, (0..59).map { WheelItem("$it", if (it < 10) "0$it" else "$it") }, minute) { minute = it.toInt() })
        binding!!.textView.setOnClickListener(PickerClickListener(this, 0))
        binding!!.button.setOnClickListener(PickerClickListener(this, 1))
    }

    private fun wheel(style: Int, rows: List<WheelItem>, start: Int, onValue: (String) -> Unit): WheelView =
        WheelView(requireContext(), style).apply {
            layoutParams = LinearLayout.LayoutParams(0, ViewUtils.dpToPx(210f)).apply { weight = 1f }
            adapter.items = rows
            adapter.notifyDataSetChanged()
            setWheelListener(object : WheelView.WheelListener {
                override fun onValueSelected(value: String) = onValue(value)
            })
            setSelectedIndex(start)
        }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
