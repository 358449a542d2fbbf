package com.ralbetec.jalnoren.account.base.interfaces

interface IChangePhoneListener
