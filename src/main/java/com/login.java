/*
 * Shows the sign-in window, a null-layout panel of fields, labels and buttons over a background
 * image, and checks credentials against Account.csv. The exit button ends the process, the
 * register button swaps this frame for registerUI, and the login button scans the file's rows
 * after its header. It compares the trimmed input with the trimmed first two fields of each row. A
 * match disposes this frame and opens ShopUI; a miss clears both fields and shows an error dialog.
 */
package com;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class login extends JFrame {

	private JPanel contentPane;
	private JTextField AC;
	private JTextField PW;
	private JLabel lblNewLabel;
	private JLabel lblNewLabel_1;
	/**
	 * Not assigned anywhere in this class, so the dialogs that pass it get a null parent and are
	 * centred on the screen.
	 */
	private JFrame login;
	private JLabel lblNewLabel_2;
	private JLabel lblNewLabel_3;
	private JLabel loginBG;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					login frame = new login();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Replaced with a fresh reader on each login click; it is only used inside that handler.
	 */
	private BufferedReader reader;


	/**
	 * Create the frame.
	 */
	public login() {
		setTitle("帳號登入");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 803, 625);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With no layout manager, every component is placed only by its setBounds call.
		contentPane.setLayout(null);
		setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/komame.jpg")));
		
		JPanel panel = new JPanel();
		panel.setBounds(0, 0, 787, 586);
		contentPane.add(panel);
		panel.setLayout(null);
		
		JButton loginBtn = new JButton("登入/login");

		loginBtn.setBounds(332, 353, 112, 39);
		panel.add(loginBtn);
		loginBtn.setFont(new Font("微軟正黑體", Font.BOLD, 15));
		
		AC = new JTextField();
		AC.setColumns(10);
		AC.setBounds(309, 230, 160, 30);
		panel.add(AC);
		
		PW = new JTextField();
		PW.setColumns(10);
		PW.setBounds(309, 285, 160, 30);
		panel.add(PW);
		
		

		
		lblNewLabel = new JLabel("帳號/Account  :");
		lblNewLabel.setForeground(new Color(255, 128, 64));
		lblNewLabel.setFont(new Font("微軟正黑體", Font.BOLD, 15));
		lblNewLabel.setBounds(183, 229, 116, 30);
		panel.add(lblNewLabel);
		
		lblNewLabel_1 = new JLabel("密碼/Password:");
		lblNewLabel_1.setForeground(new Color(255, 128, 64));
		lblNewLabel_1.setFont(new Font("微軟正黑體", Font.BOLD, 15));
		lblNewLabel_1.setBounds(183, 285, 116, 30);
		panel.add(lblNewLabel_1);
		
		lblNewLabel_2 = new JLabel("歡迎蒞臨 KOMAME的藥草屋");
		lblNewLabel_2.setForeground(Color.MAGENTA);
		lblNewLabel_2.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		lblNewLabel_2.setBounds(273, 96, 235, 39);
		panel.add(lblNewLabel_2);
		
		lblNewLabel_3 = new JLabel();
		lblNewLabel_3.setForeground(new Color(255, 128, 64));
		lblNewLabel_3.setFont(new Font("微軟正黑體", Font.BOLD, 15));
		lblNewLabel_3.setText("預設帳號 AAA 密碼 123456");

		lblNewLabel_3.setBounds(286, 172, 202, 39);
		panel.add(lblNewLabel_3);
		
		JButton exitBtn = new JButton("離開/Exit");
		exitBtn.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				System.exit(0);
			}
		});
		JButton registerBtn = new JButton("註冊");
		registerBtn.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				registerUI r = new registerUI();
				r.setVisible(true);
				// The new frame is made visible before this one is disposed, so a displayable
				// window remains and AWT does not shut the application down.
				login.this.dispose();
			}
		});
		registerBtn.setFont(new Font("微軟正黑體", Font.BOLD, 15));
		registerBtn.setBounds(480, 353, 112, 39);
		panel.add(registerBtn);
		
		
		exitBtn.setFont(new Font("微軟正黑體", Font.BOLD, 15));
		exitBtn.setBounds(635, 39, 112, 39);
		panel.add(exitBtn);
		
		loginBG = new JLabel("登入背景圖片");
		loginBG.setIcon(new ImageIcon(getClass().getResource("/bg.jpg")));
		loginBG.setBounds(0, 0, 787, 586);
		// Added last, so it has the highest index and is painted behind the components added
		// before it.
		panel.add(loginBG);
	
		loginBtn.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Both sides are trimmed, so typing " AAA " matches a stored "AAA".
				String inputAccount = AC.getText().trim();
				String inputPassword = PW.getText().trim();

				String filePath = "Account.csv";

				try {
					// The relative path is resolved against the working directory, the same file
					// registerUI appends to.
					reader = new BufferedReader(new FileReader(filePath));

					String line;
					boolean isValid = false;

					// skip the header line
					reader.readLine();

					// The header row has already been consumed, together with the BOM registerUI
					// writes before it, so only account rows are compared; a file with no rows
					// ends the loop at once.
					while ((line = reader.readLine()) != null) {
						// keep trailing empty fields so an empty password still yields two parts
						String[] parts = line.split(",", -1);
						String account = parts[0].trim();
						String password = parts[1].trim(); 

						if (inputAccount.equals(account) && inputPassword.equals(password)) {
							isValid = true;
							login.this.dispose();
							break;
						}
					}
					reader.close();

					if (isValid) {
						ShopUI su = new ShopUI();
						su.setVisible(true);
					} else {
						AC.setText("");
						PW.setText("");
						JOptionPane.showMessageDialog(login, "帳號密碼有誤，請重新輸入。");
					}
				} catch (IOException ex) {
					ex.printStackTrace();
					JOptionPane.showMessageDialog(login, "讀取帳號檔案時發生錯誤！");
				} 
			}
		});
	}

}
