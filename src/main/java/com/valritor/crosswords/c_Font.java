/*
 * Empty marker interface with no members; it only provides a shared type.
 */
package com.valritor.crosswords;

interface c_Font {
}
