package com.belvitix.customer.biz.sdk.web.activity;
