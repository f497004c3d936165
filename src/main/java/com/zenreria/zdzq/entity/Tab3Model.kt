/*
 * Declares an empty class whose companion object has no members.
 */
package com.zenreria.zdzq.entity

class Tab3Model {
    companion object
}
