package mf

/** A chat message of its own kind with no parts (the chat's filters tell it apart by type only). */
class A_2(id: String) : C_2(id)
