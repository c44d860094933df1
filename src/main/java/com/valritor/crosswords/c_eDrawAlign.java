/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.valritor.crosswords;

abstract class c_eDrawAlign{
}
