package app.wheel

/**
 * The view that hosts a WheelRecyclerView and hears its settled positions. WheelPicker is the one
 * host: the wheel casts its host to it to read the selection and tell the picker's listener.
 */
interface PickerHost
