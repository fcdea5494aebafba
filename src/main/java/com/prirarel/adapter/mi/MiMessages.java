/*
 * Fixed text fragments for the mi adapter package, which is package-private, so only classes in
 * that package can use them.
 */
package com.prirarel.adapter.mi;

class MiMessages
{
    static final String VERSION_SEPARATOR = " v";
    static final String MSG_SDK_MISSING = ": the sdk is missing.";
    static final String MSG_INIT_FAILED = ": init failed: ";
    static final String MSG_INVALID_PARAMS = ": invalid init params.";
}
