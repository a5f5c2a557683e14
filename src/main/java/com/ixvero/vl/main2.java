/*
 * Runs a side-view duel between a player and an enemy. setupStage builds every stage actor at
 * fixed coordinates, and the constructor then hands the stage input. Each frame, render checks
 * contact, updates the enemy, tests both bars against zero and finally calls this_render. Three
 * anonymous listeners only forward to private methods, and setupStage wires them to the enemy, the
 * player and the attack button, so render and the listeners need setupStage to have run first.
 */
package com.ixvero.vl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Box2dEngine;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.OnYyAct;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.yy;

import zenrovia.app.gj;
import i.zenrovia.app.widget.Main;
import i.zenrovia.app.widget.dh;
import i.zenrovia.app.widget.tp;
import i.zenrovia.app.widget.tx;
import i.zenrovia.app.widget.wb;
import i.zenrovia.app.widget.wt;
import i.zenrovia.app.widget.yg;

public class main2 extends Main {
	/**
	 * Java runs field initialisers before the constructor body, so this listener already exists
	 * when setupStage attaches it to attackButton.
	 */
	private ClickListener attackClickListener=new ClickListener(){
		@Override
		public void clicked(InputEvent event,float x,float y){
			attackClicked(event,x,y);
		}
	};
	private OnYyAct playerActListener=new OnYyAct(){
		@Override
		public void act(yy yy,float delta){
			playerAct(yy,delta);
		}
	};
	private OnYyAct enemyActListener=new OnYyAct(){
		@Override
		public void act(yy yy,float delta){
			enemyAct(yy,delta);
		}
	};
	public wt stage=null;
	public tx background=null;
	public tp ground=null;
	public dh enemy=null;
	public dh player=null;
	public yg joystick=null;
	public wb label=null;
	public tx ourHealthBar=null;
	public wb ourLabel=null;
	public wb enemyLabel=null;
	public tx enemyHealthBar=null;
	public tx attackButton=null;
	public final main2 lei=this;
	public final main2 类=this;
	@Override
	public void render(float delta){
		// When player.cd holds for the point (enemy.x+20, enemy.y+20) and zf.dy of enemy.cdhlb()
		// and null holds, the enemy gets cdh(2), ourHealthBar's k drops by 5 and two sounds start.
		// From the starting k of 200, forty such hits bring it to 0.
		if(player.cd(((int)(enemy.x()+20)),((int)(enemy.y()+20)))){
			if(zf.dy(enemy.cdhlb(),null)){
				enemy.cdh(2);
				ourHealthBar.k(ourHealthBar.k()-5);
				final gj.mtbf  s=gj.mtbf("yx/挥刀.mp3");
				final gj.mtbf  sound=gj.mtbf("yx/命中.mp3");
				s.zdsf();
				sound.zdsf();
				s.ks();
				sound.ks();
			}
		}
		//敌方向玩家移动
		enemy.jdz(enemy.dz().yd(player.x(),player.y(),6));
		// The xh test keeps dh(1) and gj.sc(0) from running again on frames where xh is already 1.
		if(enemy.xh!=1){
			enemy.dh(1);
			gj.sc(0);
		}
		// Both bars are tested after the enemy update in the same frame, so if both reach zero
		// together, both gj.tz calls run, ourHealthBar's first.
		if(ourHealthBar.k()<=0){
			gj.tz(ac.class);
		}
		if(enemyHealthBar.k()<=0){
			gj.tz(ac3.class);
		}
		this_render(delta);
	}
	@Override
	public void onLoaded(zenrovia.app.Main main){
		final gj.mtbf  sound=gj.mtbf("yx/拔剑.mp3");
		sound.zdsf();
		sound.ks();
	}
	//敌方始终面向玩家
	private void enemyAct(yy yy,float delta){
		int playerOnLeft;
		// A strictly smaller player x gives fzx(true); equal x gives fzx(false).
		if(player.x()<enemy.x()){
			playerOnLeft=1;
		}
		else{
			playerOnLeft=0;
		}
		if(playerOnLeft!=0){
			enemy.fzx(true);
		}
		else if(playerOnLeft==0){
			enemy.fzx(false);
		}
	}
	private void playerAct(yy yy,float delta){
		// While bcd() holds, the player takes zx and zy through jxy, and a jd360 above 180 gives
		// fzx(true): for example 270 gives true, and 180 gives false.
		if(joystick.bcd()){
			player.jxy(joystick.zx(),joystick.zy());
			if(player.xh!=1){
				player.dh(1);
			}
			if(joystick.jd360()>180){
				player.fzx(true);
			}
			else{
				player.fzx(false);
			}
		}
		// dh(0) runs on the first act after bcd() turns false while xh is still 1.
		if((player.xh==1)&&!joystick.bcd()){
			player.dh(0);
		}
	}
	private void attackClicked(InputEvent event,float x,float y){
		// The swing runs only when zf.dy of player.cdhlb() and null holds. Damage needs player.cd
		// to hold for the box from (enemy.x+15, enemy.y) to (enemy.x+20, enemy.y+20).
		if(zf.dy(player.cdhlb(),null)){
			player.cdh(2);
			final gj.mtbf  s=gj.mtbf("yx/挥刀.mp3");
			s.zdsf();
			s.ks();
			if(player.cd(((int)(enemy.x()+15)),((int)enemy.y()),((int)(enemy.x()+20)),((int)(enemy.y()+20)))){
				gj.sc("ok");
				// The != 0 test stops at exactly 0, since steps of 5 from 200 land on 0 after 40
				// hits.
				if(enemyHealthBar.k()!=0){
					enemyHealthBar.k(enemyHealthBar.k()-5);
				}
			}
		}
		// This check runs whether or not the swing branch ran, and sounds play only when both xh
		// values equal 2.
		if(player.cd(((int)(enemy.x()+20)),((int)(enemy.y()+20)))){
			if((player.xh==2)&&(enemy.xh==2)){
				final gj.mtbf  sound=gj.mtbf("yx/刀撞.mp3");
				final gj.mtbf  hit=gj.mtbf("yx/命中.mp3");
				sound.zdsf();
				hit.zdsf();
				sound.ks();
				hit.ks();
			}
		}
	}
	public main2(zenrovia.app.Main main){
		super(main,800,480);
		onLoading(main);
		// Gdx.input needs the stage that setupStage creates, so setupStage must come first.
		setupStage();
		Gdx.input.setInputProcessor(stage);
	}
	public void setupStage(){
		stage=new wt(this);
		_DefaultStage=stage;
		if(_DefaultStage!=null){
			box2d=new Box2dEngine(_DefaultStage,0,0,true,1 / 60f,6,2,false);
		}
		background=new tx(zy);//背景图
		background.x(0);
		background.y(0);
		background.tx("res/co.png");
		background.g(480);
		background.k(800);
		stage.j(background);
		ground=new tp(zy);//地面
		ground.x(0);
		ground.y(10);
		ground.k(800);
		ground.g(200);
		ground.box2d(box2d,0.2f,0f,1f,2,0);
		stage.j(ground);
		enemy=new dh(zy);
		enemy.dh(zy.tx("res/cc.png"),0.2f,1,1,0);
		enemy.dh(zy.txbf("敌方",true),0.2f);
		enemy.dh(zy.tx("res/c2.png"),0.2f,5,4,2);
		enemy.x(600);
		enemy.y(100);
		enemy.sfx(0.5f);
		enemy.sfy(0.5f);
		enemy.fzx(true);
		// The enemy gets enemyActListener through sjxw, and the player gets playerActListener the
		// same way.
		enemy.sjxw(enemyActListener);
		stage.j(enemy);
		player=new dh(zy);
		player.dh(zy.tx("res/zan.png"),0.2f,1,1,0);
		player.dh(zy.txbf("zhou",true),0.1f);
		player.dh(zy.tx("res/c1.png"),0.2f,5,4,2);
		player.x(150);
		player.y(100);
		player.sfx(0.5f);
		player.sfy(0.5f);
		player.box2d(box2d,1f,0f,1f,1,2);
		player.sjxw(playerActListener);
		stage.j(player);
		joystick=new yg(zy);
		joystick.x(100);
		joystick.y(50);
		joystick.g(100);
		joystick.k(100);
		stage.j(joystick);
		label=new wb(zy);
		label.x(0);
		label.y(0);
		label.zf("wb1");
		stage.j(label);
		ourHealthBar=new tx(zy);//我方血条
		ourHealthBar.x(100);
		ourHealthBar.y(350);
		ourHealthBar.tx("res/xie.png");
		ourHealthBar.g(10);
		ourHealthBar.k(200);
		stage.j(ourHealthBar);
		ourLabel=new wb(zy);//我方标签
		ourLabel.x(100);
		ourLabel.y(350);
		ourLabel.zf("我方");
		ourLabel.ztys("#ff000000");
		ourLabel.ztdx(0.5f);
		stage.j(ourLabel);
		enemyLabel=new wb(zy);//敌方标签
		enemyLabel.x(700f);
		enemyLabel.y(350f);
		enemyLabel.zf("敌方");
		enemyLabel.ztys("#ff000000");
		enemyLabel.ztdx(0.5f);
		stage.j(enemyLabel);
		enemyHealthBar=new tx(zy);//敌方血条
		enemyHealthBar.x(730);
		enemyHealthBar.y(350);
		enemyHealthBar.tx("res/xie.png");
		enemyHealthBar.g(10);
		enemyHealthBar.k(200);
		// Unlike ourHealthBar, the enemy bar also gets ydxy("left"), fzx(true) and jxzjd(180).
		enemyHealthBar.ydxy("left");
		enemyHealthBar.fzx(true);
		enemyHealthBar.jxzjd(180);
		stage.j(enemyHealthBar);
		attackButton=new tx(zy);
		attackButton.x(650);
		attackButton.y(70);
		attackButton.tx("res/攻击.png");
		attackButton.g(70);
		attackButton.k(70);
		attackButton.addListener(attackClickListener);
		stage.j(attackButton);
	}
	@Override
	public void this_render(float delta){
		//清除屏幕
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		//更新camera
		_Camera.update();
		//设置batch投影矩阵
		_Batch.setProjectionMatrix(_Camera.combined);
		// Each frame calls box2d.xr, then stage.act for this delta, then stage.hz, which sits
		// between _Batch.begin and _Batch.end.
		box2d.xr();
		stage.act(delta);
		//绘制场景
		_Batch.begin();
		stage.hz();
		_Batch.end();
	}
}
