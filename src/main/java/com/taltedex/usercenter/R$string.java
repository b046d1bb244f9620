package com.taltedex.usercenter;
