package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.MemebrListGeSe;

import java.util.ArrayList;

/** Called with the member list once GetMemberList ends. */
public interface MemberListCallback {
    void run(ArrayList<MemebrListGeSe> list);
}
