// Stand-in mail adapter for the local Parse server: it sends no mail. Each message parse-server
// asks it to send (email verification, password reset) is written as a file in .run/mail/, named
// <epoch ms>-<counter>-<recipient>.txt and holding "To:", "Subject:", a blank line and the text
// with its link, so that tests and developers can read and follow the link.
const fs = require('fs');
const path = require('path');

const mailDir = path.join(__dirname, '.run', 'mail');
let count = 0;

function sendMail({ to, subject, text }) {
  fs.mkdirSync(mailDir, { recursive: true });
  const name = `${Date.now()}-${++count}-${String(to).replace(/[^\w@.+-]/g, '_')}.txt`;
  // Written under a hidden name first, so a reader polling the folder never sees half a mail.
  const hidden = path.join(mailDir, `.${name}`);
  fs.writeFileSync(hidden, `To: ${to}\nSubject: ${subject}\n\n${text}\n`);
  fs.renameSync(hidden, path.join(mailDir, name));
  return Promise.resolve();
}

module.exports = { sendMail };
