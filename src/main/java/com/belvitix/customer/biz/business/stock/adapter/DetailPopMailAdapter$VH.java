package com.belvitix.customer.biz.business.stock.adapter;
