/*
 * Action-bar setup callback passed in ContactInfoActivity.onCreate; it enables the home/up button
 * on the bar it receives. One shared instance serves every call because it captures nothing. The
 * untyped invoke casts its argument to ActionBar and returns Unit.
 */
package com.belrelix.second.phone.secondphone.contacts.contactinfo;

import androidx.appcompat.app.ActionBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactInfoActivity$onCreate$1 extends Lambda implements  Function1 {
    public static final ContactInfoActivity$onCreate$1 INSTANCE = new ContactInfoActivity$onCreate$1();

    public ContactInfoActivity$onCreate$1() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ActionBar) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ActionBar $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.setDisplayHomeAsUpEnabled(true);
        $receiver.setHomeButtonEnabled(true);
    }
}
