/*
 * Binds a list of share-order posts to list rows and turns taps on each row into navigation,
 * follow and like requests, a share sheet and TCAgent events. The constructor classifies the host
 * context into pageType, and setTabType and setClickType refine that. getView reads all three to
 * pick event names and to decide whether the user area shows. Follow and like taps change the
 * bound ShareOrderWholeItem in place, post the change through APIHelper, then call
 * notifyDataSetChanged so getView redraws from the changed item. setFollowState records one user's
 * follow state, which getView copies onto that user's rows.
 */
package com.belvitix.customer.biz.share;

import com.belvitix.customer.biz.social.share.fragment.ShareOrderTabFragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belvitix.customer.MainActivity;
import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSConst;
import com.jalvatro.bizcommon.adapter.TopImagePagerAdapter$ClickCallBackListener;
import com.belvitix.customer.api.APIHelper;
import com.belvitix.customer.api.HttpCallBack;
import com.belvitix.customer.api.model.ShareOrderItem;
import com.belvitix.customer.api.model.ShareOrderWholeItem;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivityOld;
import com.belvitix.customer.biz.live.ShareUtil;
import com.belvitix.customer.biz.live.ShareUtil.ShareInfo;
import com.belvitix.customer.biz.share.adapter.CommentListAdapter;
import com.belvitix.customer.biz.share.view.LikeAvatarView;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.TDebug;
import com.belvitix.customer.util.TSAppUtil;
import com.ixronex.utils.TypeEnum;
import com.belvitix.customer.util.Utils;
import com.ixronex.view.AdapterLayout;
import com.belvitix.customer.view.IBanner;
import com.belvitix.customer.view.ShareLablesView;
import com.belvitix.customer.view.TopImagesView;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class ShareOrderAdapter extends BaseAdapter {
	ArrayList<ShareOrderWholeItem> items;
	Context context;
	/**
	 * In getView, MineShare hides each row's user area; the value is also handed to the labels
	 * view together with its tracking parameters.
	 */
	TypeEnum.ClickType clickType = TypeEnum.ClickType.ShareTab;
	/**
	 * Picks between the two event-name sets, 0 or 1, under the mine and other-user pages; any
	 * other value sends no tab-specific event on those pages. It is changed through setTabType.
	 */
	int tabType = 0;
	View parentView;
	/**
	 * The three values pageType can take; they select which TCAgent event names the click handlers
	 * send.
	 */
	final int pageMine = 0;
	final int pageOther = 1;
	final int pageTopic = 2;
	/**
	 * An int field starts at 0, so the deprecated constructor and any context that matches no
	 * constructor branch leave pageType equal to pageMine.
	 */
	int pageType;
	String pageName;

	@Deprecated
	public ShareOrderAdapter(Context context) {
		this.context = context;

	}

	/**
	 * A MineShareOrderAct context yields pageMine or pageOther depending on its isSelf flag, and a
	 * MainActivity context yields pageTopic; parentView is kept only to be passed to shareToSns.
	 */
	public ShareOrderAdapter(Context context, View parentView) {
		this.context = context;
		this.parentView = parentView;
		if (context instanceof MineShareOrderAct) {
			if (((MineShareOrderAct) context).isSelf) {

				pageName = "个人主页";
				pageType = pageMine;
			} else {
				// 他人主页
				pageName = "ta人主页";
				pageType = pageOther;
			}
		} else if (context instanceof MainActivity) {
			// 晒单列表页
			pageName = "淘星球列表页";
			pageType = pageTopic;
		}

	}

	/**
	 * Clears any setFollowState override so that it is not applied to rows of the new list. It
	 * does not redraw, so callers must call notifyDataSetChanged themselves.
	 */
	public void setItems(ArrayList<ShareOrderWholeItem> items) {
		followedUserId = "";
		this.items = items;
	}

	public void setClickType(TypeEnum.ClickType clikcType) {
		this.clickType = clikcType;
	}

	public ArrayList<ShareOrderWholeItem> getItems() {
		return items;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be attached before setItems is called.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Every row reports id 0.
		return 0;
	}

	/**
	 * Override pair written by setFollowState. followedUserId starts null and is reset to "" by
	 * setItems and by follow taps; TextUtils.isEmpty in getView treats both values as meaning no
	 * override.
	 */
	String followedUserId;
	boolean followed;

	/**
	 * Sends cancelFollow when isFollow is true and setFollow when it is false, so callers pass the
	 * state before the tap rather than the state they want. Both callbacks only log; the row shows
	 * item.follow, which the click handler has already changed.
	 */
	final void requestFollow(String user_id, boolean isFollow) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", user_id);

		APIHelper api = APIHelper.getInstance();

		String service = isFollow ? "/user/follow/cancelFollow"
				: "/user/follow/setFollow";

		api.post(ShareOrderTabFragment.class, service, params,
				BaseResp.class, new HttpCallBack() {
					@Override
					public void onSuccess(Object obj) {
						onFollowResult((BaseResp) obj);
					}

					public void onFollowResult(BaseResp info) {
						TDebug.log("wh", "follow success");
					}

					@Override
					public void onFail(Exception e) {
						TDebug.log("wh", "follow failed");
					}
				});
	}

	/**
	 * Posts dolike when isLike is true and dislike otherwise, keyed by share_id. Both callbacks
	 * are empty, so the count change made by the click handler stays as it is whatever the
	 * response.
	 */
	final void requestLike(String id, boolean isLike) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("share_id", id);

		APIHelper api = APIHelper.getInstance();
		api.post(ShareOrderTabFragment.class, isLike ? "/user/orderShare/dolike"
				: "/user/orderShare/dislike", params, BaseResp.class,
				new HttpCallBack() {
					@Override
					public void onSuccess(Object obj) {
						onLikeResult((BaseResp) obj);
					}

					public void onLikeResult(BaseResp info) {

					}

					@Override
					public void onFail(Exception e) {
					}
				});
	}

	/**
	 * Child views are found once per inflated row and cached in a holder stored as the row's tag;
	 * on recycling only the binding below runs. Every listener is set again on each call because
	 * each one captures the final item for this position, so a recycled row acts on the item it
	 * now shows.
	 */
	@Override
	public View getView(int i, View convertView, final ViewGroup viewGroup) {
		LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
		ShareOrderAdapter$ViewHolder holder;
		if (convertView == null) {
			holder = new ShareOrderAdapter$ViewHolder(this);
			convertView = inflater.inflate(R.layout.order_share_item, viewGroup,
					false);
			holder.userLayout = convertView.findViewById(R.id.user_layout);
			holder.dateText = (TextView) convertView.findViewById(R.id.data_text);
			holder.reviewText = (TextView) convertView.findViewById(R.id.review_text);
			holder.userNameText = (TextView) convertView.findViewById(R.id.user_name);
			holder.imagesView = (TopImagesView) convertView.findViewById(R.id.imagesview);

			// Keeps the image pager square.
			holder.imagesView.setAspectRatio(1, 1);

			holder.likeAvatarView = (LikeAvatarView) convertView
					.findViewById(R.id.likecount_layout);
			holder.labelsView = (ShareLablesView) convertView
					.findViewById(R.id.shareLables);
			holder.avatarView = (WebImageView) convertView.findViewById(R.id.img_avatar);

			holder.commentList = (AdapterLayout) convertView
					.findViewById(R.id.commentlayout);
			holder.commentButton = (Button) convertView.findViewById(R.id.viewcomment_all);
			holder.followButton = (Button) convertView.findViewById(R.id.followbutton);
			holder.likeLayout = convertView.findViewById(R.id.like_layout);
			holder.commentLayout = convertView.findViewById(R.id.comment_layout);
			holder.shareLayout = convertView.findViewById(R.id.share_layout);

			holder.likeCountText = (TextView) holder.likeLayout
					.findViewById(R.id.like_count);
			holder.commentCountText = (TextView) holder.commentLayout
					.findViewById(R.id.comment_count);

			convertView.setTag(holder);
		} else {
			holder = (ShareOrderAdapter$ViewHolder) convertView.getTag();
		}

		// The list only asks for positions below getCount, which is 0 for a null list, so items is
		// non-null here.
		final ShareOrderWholeItem item = items.get(i);
		// MineShare lists hide the user area; every other click type shows it.
		if (clickType == TypeEnum.ClickType.MineShare)
			holder.userLayout.setVisibility(View.GONE);
		else holder.userLayout.setVisibility(View.VISIBLE);
		holder.dateText.setText(Utils.formatRecentTime(item.create_time)); // 时间
		holder.reviewText.setText(item.review_detail); // 描述

		holder.reviewText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TS2Act.toShareOrder(context, item.id);

			}
		});
		// Both the review text and the comment list open the share-order detail. The comment list
		// also records a TCAgent event chosen by pageType and, on the mine and other-user pages,
		// by tabType.
		holder.commentList.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TS2Act.toShareOrder(context, item.id);

				// 统计
				if (pageType == pageMine) {
					if (tabType == 0) {
						TCAgent.onEvent(
								viewGroup.getContext(),
								"个人主页－我的晒单晒单内容评论内容点击",
								"我的晒单评论内容");
					} else if (tabType == 1) {
						TCAgent.onEvent(
								viewGroup.getContext(),
								"个人主页－我赞过的晒单晒单内容评论内容点击",
								"我赞过的晒单评论内容");
					}

				} else if (pageType == pageOther) {
					if (tabType == 0) {
						TCAgent.onEvent(
								viewGroup.getContext(),
								"ta人主页－ta的晒单晒单内容评论内容点击",
								"ta的晒单评论内容");
					} else if (tabType == 1) {
						TCAgent.onEvent(
								viewGroup.getContext(),
								"ta人主页－ta赞过的晒单晒单内容评论内容点击",
								"ta赞过的晒单评论内容");
					}

				}
				else if (pageType == pageTopic) {
					TCAgent.onEvent(
							viewGroup.getContext(),
							"淘星球列表页－晒单内容评论内容点击",
							"评论内容");

				}
			}
		});

		holder.userNameText.setText(item.user_name);
		holder.avatarView.setDefaultResId(R.drawable.icon_head_default);
		// The avatar URL is IMAGE_HOST followed by user_head, the same scheme the banners use.
		holder.avatarView.setCycleImageUrl(TSConst.IMAGE_HOST
				+ item.user_head);

		ArrayList<IBanner> banners = buildBanners(
				item.imgs, String.valueOf(item.id));
		holder.imagesView.setIBanners(banners);

		// Applies a pending setFollowState override. For example, after setFollowState("15",
		// true), every row whose user_id equals "15" gets follow = 1 before the button is styled.
		// The item itself is changed, so the value stays after the override is cleared.
		if (!TextUtils.isEmpty(followedUserId) && followedUserId.equals(item.user_id)) {
			item.follow = followed ? 1 : 0;
		}
		// The current user's own posts get no follow button.
		if (UserManager.isCurrentUser(item.user_id)) holder.followButton.setVisibility(View.GONE);
		else
			holder.followButton.setVisibility(View.VISIBLE);
		// follow 0 shows the unfollowed style and text; any other value shows the followed style.
		if (item.follow == 0) {
			holder.followButton
					.setBackgroundResource(R.drawable.bg_follow_selecter2);
			holder.followButton.setText("关注");
			holder.followButton.setTextColor(Utils.getColor2(R.color.red_FF4F65));
		} else {
			holder.followButton
					.setBackgroundResource(R.drawable.bg_follow_selected2);
			holder.followButton.setText("已关注");
			holder.followButton.setTextColor(Utils.getColor2(R.color.text_yellow));
		}
		holder.followButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A user who is not logged in is sent to login and nothing changes.
				if (!UserManager.isLoggedIn2(TSAppUtil.app)) {
					TS2Act.toLogin(viewGroup.getContext());
					return;
				}
				// Flips item.follow before the request, then passes the old state to
				// requestFollow, where false means follow and true means cancel.
				if (item.follow == 0) {
					item.follow = 1;
					requestFollow(item.user_id, false);

				} else {
					item.follow = 0;
					requestFollow(item.user_id, true);

				}
				// The override must be cleared before the redraw. Otherwise getView would copy an
				// older setFollowState value back onto this item at the override check and undo
				// the tap.
				followedUserId = "";
				ShareOrderAdapter.this.notifyDataSetChanged();
				// item.follow now holds the new state, so 1 records a follow event and 0 an
				// unfollow event for the current page.
				if (item.follow == 1) {
					// 关注
					if (pageType == pageMine) {
						TCAgent.onEvent(viewGroup.getContext(), "个人主页－关注按钮点击", "关注");
					} else if (pageType == pageOther) {

						TCAgent.onEvent(viewGroup.getContext(), "ta人主页－关注按钮点击", "关注");
					} else if (pageType == pageTopic) {
						TCAgent.onEvent(
								viewGroup.getContext(),
								"淘星球列表页－晒单内容关注按钮点击",
								"关注");
					}

				} else {
					if (pageType == pageMine) {
						TCAgent.onEvent(viewGroup.getContext(), "个人主页－取消关注按钮点击",
								"取消关注");
					} else if (pageType == pageOther) {

						TCAgent.onEvent(viewGroup.getContext(), "ta人主页－取消关注按钮点击",
								"取消关注");
					} else if (pageType == pageTopic) {
						TCAgent.onEvent(
								viewGroup.getContext(),
								"淘星球列表页－晒单内容取消关注按钮点击",
								"取消关注");
					}

				}
			}
		});

		// Opens the poster's personal share list; only the topic page records an event for this
		// tap.
		holder.userLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TS2Act.toPersonalShareList(viewGroup.getContext(), item.user_id);

				if (pageType == pageTopic) {
					TCAgent.onEvent(
							viewGroup.getContext(),
							"淘星球列表页－晒单内容用户区域点击",
							"用户区域点击");
				}

			}
		});

		// Copies only id, imgs and review_detail into a fresh ShareOrderItem for ShareUtil to
		// build the share info.
		holder.shareLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ShareOrderItem shareItem = new ShareOrderItem();
				shareItem.id = item.id;
				shareItem.imgs = item.imgs;
				shareItem.review_detail = item.review_detail;

				// The context must be a BaseSnsActivityOld, or the cast on the next line throws
				// ClassCastException.
				ShareUtil.ShareInfo info = ShareUtil.getInstanse().toShare(
						context, shareItem);
				((BaseSnsActivityOld) context).shareToSns(parentView, info);
				// 统计
				HashMap<String, String> params = new HashMap<String, String>();
				// This shareid map is attached only to the topic-page event; the other pages send
				// the event without it.
				params.put("shareid", shareItem.id);
				if (pageType == pageMine) {
					if (tabType == 0) {
						TCAgent.onEvent(
								viewGroup.getContext(),
								"个人主页－我的晒单晒单内容分享按钮点击",
								"我的晒单分享");
					} else if (tabType == 1) {
						TCAgent.onEvent(
								viewGroup.getContext(),
								"个人主页－我赞过的晒单晒单内容分享按钮点击",
								"我赞过的晒单分享");
					}
				} else if (pageType == pageOther) {
					if (tabType == 0) {
						TCAgent.onEvent(
								viewGroup.getContext(),
								"ta人主页－ta的晒单晒单内容分享按钮点击",
								"ta的晒单分享");
					} else if (tabType == 1) {
						TCAgent.onEvent(
								viewGroup.getContext(),
								"ta人主页－ta赞过的晒单晒单内容分享按钮点击",
								"ta赞过的晒单分享");
					}

				} else if (pageType == pageTopic) {
					TCAgent.onEvent(
							viewGroup.getContext(),
							"淘星球列表页－晒单内容分享按钮点击",
							"分享", params);
				}

			}
		});

		// The comment icon opens the same detail screen as the review text, with its own event
		// names.
		holder.commentLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TS2Act.toShareOrder(viewGroup.getContext(), item.id);

				if (pageType == pageMine) {
					if (tabType == 0) {
						TCAgent.onEvent(
								viewGroup.getContext(),
								"个人主页－我的晒单晒单内容评论按钮点击",
								"我的晒单评论");
					} else if (tabType == 1) {
						TCAgent.onEvent(
								viewGroup.getContext(),
								"个人主页－我赞过的晒单晒单内容评论按钮点击",
								"我赞过的晒单评论");
					}

				} else if (pageType == pageOther) {
					if (tabType == 0) {
						TCAgent.onEvent(
								viewGroup.getContext(),
								"ta人主页－ta的晒单晒单内容评论按钮点击",
								"ta的晒单评论");
					} else if (tabType == 1) {
						TCAgent.onEvent(
								viewGroup.getContext(),
								"ta人主页－ta赞过的晒单晒单内容评论按钮点击",
								"ta赞过的晒单评论");
					}

				}
				else if (pageType == pageTopic) {
					TCAgent.onEvent(
							viewGroup.getContext(),
							"淘星球列表页－晒单内容评论按钮点击",
							"评论");
				}
			}
		});

		// The view-all button appears only for more than two comments; for example, commentCount 5
		// gives the text with 5 in it. With 0 to 2 comments it is hidden, so a listener left over
		// from a recycled row cannot be tapped.
		if (item.commentCount > 2) {
			holder.commentButton
					.setText("查看所有" + item.commentCount + "条评论");
			holder.commentButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					TS2Act.toShareOrder(viewGroup.getContext(), item.id);

					if (pageType == pageMine) {
						if (tabType == 0) {
							TCAgent.onEvent(
									viewGroup.getContext(),
									"个人主页－我的晒单晒单内容查看所有评论按钮点击",
									"我的晒单查看所有评论");
						} else if (tabType == 1) {
							TCAgent.onEvent(viewGroup.getContext(),
									"个人主页－我赞过的晒单晒单内容查看所有评论按钮点击",
									"我赞过的晒单查看所有评论");
						}

					} else if (pageType == pageOther) {
						if (tabType == 0) {
							TCAgent.onEvent(
									viewGroup.getContext(),
									"ta人主页－ta的晒单晒单内容查看所有评论按钮点击",
									"ta的晒单查看所有评论");
						} else if (tabType == 1) {
							TCAgent.onEvent(viewGroup.getContext(),
									"ta人主页－ta赞过的晒单晒单内容查看所有评论按钮点击",
									"ta赞过的晒单查看所有评论");
						}
					}
					else if (pageType == pageTopic) {
						TCAgent.onEvent(
								viewGroup.getContext(),
								"淘星球列表页－晒单内容查看所有评论按钮点击",
								"查看所有评论");
					}

				}
			});
			holder.commentButton.setVisibility(View.VISIBLE);
		} else {
			holder.commentButton.setVisibility(View.GONE);
		}
		// A null or empty comment list hides the inline list.
		if (!ArrayUtils.isNullOrEmpty(item.comment)) {
			if (holder.commentAdapter == null)
				holder.commentAdapter = new CommentListAdapter(viewGroup.getContext());

			holder.commentAdapter.setDatas(item.comment);
			holder.commentList.setAdapter(holder.commentAdapter);
			holder.commentList.setVisibility(View.VISIBLE);
		} else {
			holder.commentList.setVisibility(View.GONE);
		}
		// The count text shows commentCount even when the inline list is hidden.
		holder.commentCountText.setText(String.valueOf(item.commentCount));

		// Image taps only record a TCAgent event here; this callback does no navigation.
		holder.imagesView
				.setCallBackListener(new TopImagePagerAdapter$ClickCallBackListener() {
					@Override
					public void onClickCallBack(View v) {
						if (pageType == pageMine) {
							if (tabType == 0) {
								TCAgent.onEvent(
										viewGroup.getContext(),
										"个人主页－我的晒单晒单内容图片点击",
										"我的晒单图片");
							} else if (tabType == 1) {
								TCAgent.onEvent(viewGroup.getContext(),
										"个人主页－我赞过的晒单晒单内容图片点击",
										"我赞过的晒单图片");
							}

						} else if (pageType == pageOther) {
							if (tabType == 0) {
								TCAgent.onEvent(
										viewGroup.getContext(),
										"ta人主页－ta的晒单晒单内容图片点击",
										"ta的晒单图片");
							} else if (tabType == 1) {
								TCAgent.onEvent(viewGroup.getContext(),
										"ta人主页－ta赞过的晒单晒单内容图片点击",
										"ta赞过的晒单图片");
							}
						}
						else if (pageType == pageTopic) {
							TCAgent.onEvent(
									viewGroup.getContext(),
									"淘星球列表页－晒单内容图片点击",
									"图片点击");
						}

					}
				});

		// The like avatars are rebound from likeItem on every bind, before the like tap handler is
		// set.
		holder.likeAvatarView.setData(item.likeItem);
		holder.likeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!UserManager.isLoggedIn2(TSAppUtil.app)) {
					TS2Act.toLogin(viewGroup.getContext());
					return;
				}
				// Taps do nothing while likeItem is null. With has_liked 0 and like_count 7, a tap
				// sets it liked, raises the count to 8 and posts dolike; otherwise it unsets the
				// like, lowers the count by one and posts dislike.
				if (item.likeItem != null) {
					if (item.likeItem.has_liked == 0) {
						item.likeItem.setLike(true);
						item.likeItem.like_count++;
						requestLike(item.id, true);

						if (pageType == pageMine) {
							if (tabType == 0) {
								TCAgent.onEvent(
										viewGroup.getContext(),
										"个人主页－我的晒单晒单内容点赞按钮点击",
										"我的晒单点赞");
							} else if (tabType == 1) {
								TCAgent.onEvent(
										viewGroup.getContext(),
										"个人主页－我赞过的晒单晒单内容点赞按钮点击",
										"我赞过的晒单点赞");
							}

						} else if (pageType == pageOther) {
							if (tabType == 0) {
								TCAgent.onEvent(
										viewGroup.getContext(),
										"ta人主页－ta的晒单晒单内容点赞按钮点击",
										"ta的晒单点赞");
							} else if (tabType == 1) {
								TCAgent.onEvent(
										viewGroup.getContext(),
										"ta人主页－ta赞过的晒单晒单内容点赞按钮点击",
										"ta赞过的晒单点赞");
							}
						}
						else if (pageType == pageTopic) {
							TCAgent.onEvent(
									viewGroup.getContext(),
									"淘星球列表页－晒单内容点赞按钮点击",
									"点赞");
						}


					} else {

						item.likeItem.setLike(false);
						item.likeItem.like_count--;
						requestLike(item.id, false);

						if (pageType == pageMine) {
							if (tabType == 0) {
								TCAgent.onEvent(
										viewGroup.getContext(),
										"个人主页－我的晒单晒单内容取消点赞按钮点击",
										"我的晒单取消点赞");
							} else if (tabType == 1) {
								TCAgent.onEvent(
										viewGroup.getContext(),
										"个人主页－我赞过的晒单晒单内容取消点赞按钮点击",
										"我赞过的晒单取消点赞");
							}

						} else if (pageType == pageOther) {
							if (tabType == 0) {
								TCAgent.onEvent(
										viewGroup.getContext(),
										"ta人主页－ta的晒单晒单内容取消点赞按钮点击",
										"ta的晒单取消点赞");
							} else if (tabType == 1) {
								TCAgent.onEvent(
										viewGroup.getContext(),
										"ta人主页－ta赞过的晒单晒单内容取消点赞按钮点击",
										"ta赞过的晒单取消点赞");
							}

						}
						else if (pageType == pageTopic) {
							TCAgent.onEvent(
									viewGroup.getContext(),
									"淘星球列表页－晒单内容取消点赞按钮点击",
									"取消点赞");
						}

					}

					// Redraws the rows so that the count, colour and icon below are restyled from
					// the changed likeItem.
					ShareOrderAdapter.this.notifyDataSetChanged();
				}
			}
		});

		// When likeItem is null this block is skipped and the like text, colour and icon are not
		// reset.
		if (item.likeItem != null) {
			if (item.likeItem.has_liked == 0) {
				holder.likeCountText.setTextColor(Utils
						.getColor2(R.color.mine_orderlist_resource));
				// has_liked 0 uses btn_icon_thumb with the resource colour; any other value uses
				// btn_icon_thumb2 with red text.
				Drawable likeNormalImage = TSAppUtil.app.getResources()
						.getDrawable(R.drawable.btn_icon_thumb);
				// setCompoundDrawables draws with the drawable's own bounds, so they are first set
				// to a 23dp square converted to pixels.
				likeNormalImage.setBounds(0, 0, Utils.dipToPx(23),
						Utils.dipToPx(23));
				holder.likeCountText.setCompoundDrawables(likeNormalImage, null,
						null, null);
				holder.likeCountText.setText(String
						.valueOf(item.likeItem.like_count));
			} else {
				holder.likeCountText.setTextColor(Utils
						.getColor2(R.color.red_FF4F65));
				Drawable likeNormalImage = TSAppUtil.app.getResources()
						.getDrawable(R.drawable.btn_icon_thumb2);
				likeNormalImage.setBounds(0, 0, Utils.dipToPx(23),
						Utils.dipToPx(23));
				holder.likeCountText.setCompoundDrawables(likeNormalImage, null,
						null, null);
				holder.likeCountText.setText(String
						.valueOf(item.likeItem.like_count));
			}
		}

		// Hidden first so that a recycled row does not keep the previous item's labels when this
		// item has no tags.
		holder.labelsView.setVisibility(View.GONE);

		if (!ArrayUtils.isNullOrEmpty(item.tagList)) {
			holder.labelsView.setVisibility(View.VISIBLE);
			holder.labelsView.setData(item.tagList);

			HashMap<String, String> paramsMap = new HashMap<String, String>();
			// Tracking parameters for the labels view, all as strings; for example, the fourth row
			// on the topic page gives position "3" and eventType "2".
			paramsMap.put("position", "" + i);// 位置
			paramsMap.put("showid", "" + item.id);
			paramsMap.put("tabType", "" + tabType);

			paramsMap.put("eventType", "" + pageType);// 点击的类型
			holder.labelsView.setParams(paramsMap, clickType);

			// The item is stored as the tag of the avatar, name and date views only when the item
			// has tags.
			holder.avatarView.setTag(item);
			holder.userNameText.setTag(item);
			holder.dateText.setTag(item);
		}
		return convertView;
	}

	/**
	 * Makes one banner for each non-null path; null or empty input returns an empty list. For
	 * ["a.jpg", null, "b.jpg"] and shareId "42", two banners result, and both get the same detail
	 * jump URI ending in id=42.
	 */
	ArrayList<IBanner> buildBanners(ArrayList<String> images, String shareId) {
		ArrayList<IBanner> banners = new ArrayList<IBanner>();
		if (!ArrayUtils.isNullOrEmpty(images)) {
			for (int i = 0; i < images.size(); i++) {
				String jumpUri = "amcustomerurl://shareorderdetail?id=" + shareId;
				if (images.get(i) != null) {
					String imagePath = images.get(i);
					banners.add(new ShareOrderAdapter$ShareBanner(this, jumpUri, imagePath));
				}
			}
		}
		return banners;
	}

	/**
	 * Records one user's follow state and redraws. getView then writes it onto the follow field of
	 * every row by that user, until setItems or a follow tap clears the override.
	 */
	public void setFollowState(String userId, boolean followed) {
		this.followedUserId = userId;
		this.followed = followed;
		this.notifyDataSetChanged();
	}

	/**
	 * Takes effect at the next getView; this method triggers no redraw.
	 */
	public void setTabType(int tabType) {
		this.tabType = tabType;
	}
}
