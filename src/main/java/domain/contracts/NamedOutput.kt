/*
 * Joins the Named contract with c_2 under one output type.
 */
package domain.contracts

import Wh.c_2

interface NamedOutput<out R> : Named<R>, c_2<R>
