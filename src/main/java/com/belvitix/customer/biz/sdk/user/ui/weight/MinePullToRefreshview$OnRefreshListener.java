package com.belvitix.customer.biz.sdk.user.ui.weight;
