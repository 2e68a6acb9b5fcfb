package layoutparams

/** ConstraintLayout's layout params, under the name the member list gives them. */
typealias ConstraintLayoutParams = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
