package com.belvitix.customer.biz.social.share.api.resp;
