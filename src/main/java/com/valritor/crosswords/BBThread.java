package com.valritor.crosswords;

/**
 * Base of c_Thread. The game runs its background work on plain Java threads (c_HttpRequest), so
 * nothing of this class is called.
 */
class BBThread{
}
