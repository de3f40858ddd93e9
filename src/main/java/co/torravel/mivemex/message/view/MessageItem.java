/*
 * Common type of message-list rows such as HeaderItem; it declares no members.
 */
package co.torravel.mivemex.message.view;

public interface MessageItem { }
